// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: the player view's widgets (start, back, lock
// and fullscreen buttons and the cover's place, found by their ids "start", "back", "lock_screen",
// "fullscreen" and "thumb" in the player's layout; the cover shows while the video is not playing
// or paused), full-screen play in a second instance of the same class laid over the
// activity's content, and copying the play parameters between two instances.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected View mStartButton;
    protected ImageView mLockScreen;
    protected View mFullscreenButton;
    protected ImageView mBackButton;
    protected ViewGroup mThumbImageViewLayout;
    private View mThumbImageView;
    protected boolean mLockCurScreen;
    private GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findWidget("start");
        View lock = findWidget("lock_screen");
        mLockScreen = lock instanceof ImageView ? (ImageView) lock : null;
        mFullscreenButton = findWidget("fullscreen");
        View back = findWidget("back");
        mBackButton = back instanceof ImageView ? (ImageView) back : null;
        View thumb = findWidget("thumb");
        mThumbImageViewLayout = thumb instanceof ViewGroup ? (ViewGroup) thumb : this;
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    lockTouchLogic();
                }
            });
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIfCurrentIsFullscreen) {
                        backFromFull();
                    } else {
                        startWindowFullscreen(getContext(), true, true);
                    }
                }
            });
        }
    }

    private View findWidget(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** The cover shown in the player while the video is not playing. */
    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        updateThumb();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        updateThumb();
    }

    private void updateThumb() {
        if (mThumbImageView != null) {
            boolean showing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
            mThumbImageView.setVisibility(showing ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Only flips the flag; the library also swaps the lock icon and hides the other widgets when
     * it locks.
     */
    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
    }

    /**
     * Hides only the start and lock buttons; the library also hides its top and bottom bars and
     * progress views.
     */
    protected void hideAllWidget() {
        if (mStartButton != null) mStartButton.setVisibility(View.INVISIBLE);
        if (mLockScreen != null) mLockScreen.setVisibility(View.GONE);
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    protected int getVolumeLayoutId() {
        return 0;
    }

    /** There is no volume to change on a player that plays nothing, so no dialog is shown. */
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void dismissVolumeDialog() {
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mTitle = from.mTitle;
        to.mSpeed = from.mSpeed;
        to.mSoundTouch = from.mSoundTouch;
        to.mHadPlay = from.mHadPlay;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentState = from.mCurrentState;
    }

    /** Lays a new instance of this class over the activity's content and hands it the player. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored here, while the library hides the
        // action bar and the status bar when they are true.
        ViewGroup content = contentView(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cloneParams(this, full);
        full.mSmallPlayer = this;
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(full);
        }
        cancelProgressTimer();
        full.setStateAndUi(full.mCurrentState);
        return full;
    }

    /** Leaves full screen: the small player takes the parameters and the player back. */
    private void backFromFull() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (small == null) {
            return;
        }
        small.resolveNormalVideoShow(this, (ViewGroup) getParent(), (GSYVideoPlayer) this);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            gsyVideoPlayer.cancelProgressTimer();
            if (getGSYVideoManager().listener() == gsyVideoPlayer) {
                getGSYVideoManager().setListener(this);
            }
        }
        setStateAndUi(mCurrentState);
    }

    private static ViewGroup contentView(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).findViewById(android.R.id.content);
    }
}
