// Stand-in for GSYVideoPlayer's GSYVideoView: the player view's state machine over the shared
// GSYVideoManager (which draws nothing). It keeps the address, title and cache settings it is set
// up with, moves through normal -> preparing -> playing <-> paused -> complete (or error), and
// calls the UI hooks its subclasses override on each change.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 300;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mOriginUrl;
    protected boolean mCache;
    protected File mCachePath;
    protected String mTitle;
    protected float mSpeed = 1f;
    protected boolean mSoundTouch;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;

    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    /** Inflates the player's layout (getLayoutId, when it has one) into this view. */
    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
    }

    public abstract int getLayoutId();

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, (File) null, title);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** Hands the shared player to this view and prepares its address. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        GSYVideoView previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onPlayerReleased();
        }
        manager.setListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mUrl);
    }

    /** Called by the manager once the address is prepared: playback starts (at the seek-on-start point, if set). */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        manager.setSpeed(mSpeed);
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The shared player was taken by another view or released: this one is back to normal. */
    public void onPlayerReleased() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) {
            return;
        }
        GSYVideoManager manager = getGSYVideoManager();
        manager.pause();
        mCurrentPosition = manager.getCurrentPosition();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The start button: plays, pauses or resumes according to the state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        mSoundTouch = soundTouch;
        if (getGSYVideoManager().listener() == this) {
            // soundTouch is only stored, not passed on; the library hands it to the player along
            // with the speed.
            getGSYVideoManager().setSpeed(speed);
        }
    }

    /** Nothing is rendered, so there is no surface to attach to the player. */
    protected void addTextureView() {
    }

    /** Brings the state in line with the shared player after this view takes it over again. */
    protected void checkoutState() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() == this && mCurrentState != CURRENT_STATE_PREPAREING) {
            setStateAndUi(manager.isPlaying() ? CURRENT_STATE_PLAYING : mCurrentState);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
        // Only the normal and preparing states reach a UI hook here; the library also calls its
        // playing, pause, complete and error hooks.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void startProgressTimer() {
        progressHandler.removeCallbacks(progressTask);
        progressHandler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    protected void cancelProgressTimer() {
        progressHandler.removeCallbacks(progressTask);
    }

    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void updateStartImage() {
    }
}
