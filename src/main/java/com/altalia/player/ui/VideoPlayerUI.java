/*
 * A FrameLayout that shows one VideoPlayData item as a video surface, a poster cover with a play
 * button, and a loading spinner, while driving a PlayerOptionsInter player and a
 * PlayerMiniControllerBar. The player may hold a different item's source, so most actions first
 * compare the player's data source with this item's src and only act on a match. Player callbacks
 * reach this view only when checkNeedNotify accepts their src; they update the views and write
 * playing, ended and paused-by-recycle flags back onto the data, which updatePlayerUIStatus reads
 * to restore the UI when a recycled view is rebound. Callers must set the data and the controller
 * bar before sizing, setupPlayer or play, because those read both without null checks. The title
 * bar slides in and out, and is hidden again by a delayed handler message only after
 * setupTitleLayout has been called.
 */
package com.altalia.player.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.Animatable;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.altalia.eb.bean.VideoPlayEBData;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.player.IPlayerStateListener;
import com.altalia.player.PlayerOptionsInter;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.MyHandler;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.greenrobot.eventbus.EventBus;

final public class VideoPlayerUI extends FrameLayout implements View.OnClickListener, IPlayerStateListener, MyHandler.OnHandleMsgListener {
    private static final String TAG = VideoPlayerUI.class.getSimpleName();
    private VideoPlayData mVideoPlayData;
    private PlayerOptionsInter mPlayer;
    private CircularProgressBar mLoadingView;
    private PlayerMiniControllerBar mPlayerMiniControllerBar;
    private AspectRatioFrameLayout mAspectRatioFrameLayout;
    private View mPlayerView;
    private ImageButton mPlayerStateImageButton;
    private ImageView mPlayerCoverImageView;
    private int mVideoPlayerWidth;
    private int mVideoPlayerHeight;
    /**
     * When check() returns true, onClick returns at once and the click is dropped.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Stays null until setupTitleLayout runs and is set back to null on detach; while it is null,
     * no title bar animation runs.
     */
    private MyHandler myHandler;
    /**
     * Delay before the title bar auto-hides, read from resources in setupTitleLayout; the slide
     * animation itself always lasts 500 ms.
     */
    private int mPlayerBarAnimationDuration;
    private View mTitleMainLayout;
    private static final int HIDDEN_TITLE_BAR_MSG = 1;

    public VideoPlayerUI(Context context) {
        super(context);
        initView();
    }

    public VideoPlayerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPlayerUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VideoPlayerUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.exo_mini_player_layout, this, true);
        mAspectRatioFrameLayout = (AspectRatioFrameLayout) this.findViewById(R.id.player_content);
        mAspectRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        mPlayerView = this.findViewById(R.id.player_view);
        mPlayerStateImageButton = (ImageButton) this.findViewById(R.id.player_playback_state_button);
        mPlayerCoverImageView = (ImageView) this.findViewById(R.id.player_cover_view);
        mPlayerStateImageButton.setOnClickListener(this);
        mLoadingView = (CircularProgressBar) this.findViewById(R.id.player_loading_view);
        // The spinner starts hidden, so the first showOrHideLoadingView(true) passes its
        // visibility guard and starts the drawable.
        showOrHideLoadingView(false);

        // measure(0, 0) measures with an unspecified spec, so the button reports its natural size;
        // the larger side becomes both sides, e.g. 48x40 becomes 48x48.
        mPlayerStateImageButton.measure(0, 0);
        int imageButtonSize = Math.max(mPlayerStateImageButton.getMeasuredWidth(), mPlayerStateImageButton.getMeasuredHeight());
        ViewGroup.LayoutParams layoutParams = mPlayerStateImageButton.getLayoutParams();
        layoutParams.height = imageButtonSize;
        layoutParams.width = imageButtonSize;
    }

    /**
     * Needs setPlayerData first, because it reads the video size, and needs this view to already
     * have layout params from its parent.
     */
    public void initVideoPlayerSize(int mVideoPlayerWidth, int mVideoPlayerHeight) {
        this.mVideoPlayerWidth = mVideoPlayerWidth;
        this.mVideoPlayerHeight = mVideoPlayerHeight;

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = this.mVideoPlayerWidth;
        layoutParams.height = this.mVideoPlayerHeight;
        ViewGroup.LayoutParams surfaceTextureLayoutParams = mPlayerView.getLayoutParams();

        int videoWidth = mVideoPlayData.getWidth();
        int videoHeight = mVideoPlayData.getHeight();

        //video is horizontal
        if (videoWidth > videoHeight) {
            surfaceTextureLayoutParams.width = this.mVideoPlayerWidth;
            surfaceTextureLayoutParams.height = this.mVideoPlayerHeight;
        } else {
            //video is vertical and taller than the player, need to adjust its width
            if (this.mVideoPlayerHeight < videoHeight) {
                // Keeps the video's aspect at the box height. For a 1080x600 box and a 720x1280
                // video: 600 * (720 / 1280f) = 337.5, cast to 337, so 337x600. The float cast
                // prevents integer division, which would give a width of 0.
                surfaceTextureLayoutParams.width = (int) (this.mVideoPlayerHeight * (videoWidth / (float) videoHeight));
                surfaceTextureLayoutParams.height = this.mVideoPlayerHeight;
            } else {
                // Compares raw video pixels with the box height, so a portrait video no taller
                // than the box is stretched to the full box.
                surfaceTextureLayoutParams.width = this.mVideoPlayerWidth;
                surfaceTextureLayoutParams.height = this.mVideoPlayerHeight;
            }
        }

        ViewGroup.LayoutParams coverImageLayoutParams = mPlayerCoverImageView.getLayoutParams();
        coverImageLayoutParams.width = this.mVideoPlayerWidth;
        coverImageLayoutParams.height = this.mVideoPlayerHeight;
    }

    /**
     * Must run before setupPlayer, hideScreenModel, play and the listener methods, since they all
     * use the bar without a null check.
     */
    public void setPlayerMiniControllerBar(PlayerMiniControllerBar playerMiniControllerBar) {
        mPlayerMiniControllerBar = playerMiniControllerBar;
        mPlayerMiniControllerBar.configPlayerView(mPlayerView);
    }

    public void hideScreenModel() {
        mPlayerMiniControllerBar.hideScreenModel();
    }

    public void setupPlayer(PlayerOptionsInter player) {
        mPlayer = player;
        mPlayerMiniControllerBar.setupPlayer(player);
        // Tags the bar with the current data item; updatePlayerUIStatus replaces this tag later.
        mPlayerMiniControllerBar.setTag(mVideoPlayData);
    }

    public void unInterruptPlayer() {
        mPlayer.unInterruptPlayer();
    }

    public void interruptPlayer() {
        mPlayer.interruptPlayer();
    }

    /**
     * Unregistering first also runs onPlayEnd, so the cover and play button come back before the
     * player is released.
     */
    public void release() {
        unRegisterPlayerStateListener();
        mPlayer.release();
    }

    public void registerPlayerStateListener() {
        if (mPlayer != null) {
            mPlayer.registerPlayerStateListener(this);
        }
        mPlayerMiniControllerBar.registerPlayerStateListener();
    }

    public void unRegisterPlayerStateListener() {
        if (mPlayer != null) {
            mPlayer.unRegisterPlayerStateListener(this);
        }
        mPlayerMiniControllerBar.unRegisterPlayerStateListener();
        // Resets the view to its idle cover state; updatePlayerStatus marks the item ended only
        // when the player still holds its source.
        onPlayEnd();
    }

    public void setPlayerData(VideoPlayData videoPlayData) {
        mVideoPlayData = videoPlayData;
    }

    /**
     * @param tempVideoPlayData when this player is recycled, recover its play status
     */
    public void updatePlayerUIStatus(final VideoPlayData tempVideoPlayData) {
        // Same source means the player still belongs to this item, so its state can be restored;
        // otherwise listeners are dropped and the view resets.
        if (TextUtils.equals(mPlayer.getDataSource(), tempVideoPlayData.getSrc())) {
            if (tempVideoPlayData.isPlayEnd()) {
                onPlayEnd();
                return;
            } else {
                // Deferred with post, so the cover shown below stays visible until this runnable
                // runs play, which hides it again.
                mPlayerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Autoplays if the player is still playing or onRecycled released it
                        // mid-play; playEnd is checked again here because it can change before the
                        // runnable runs.
                        play((mPlayer.isPlaying() || tempVideoPlayData.isPausedByRecycled()) && (!tempVideoPlayData.isPlayEnd()));
                    }
                });
            }
        } else {
            unRegisterPlayerStateListener();
        }
        mPlayerMiniControllerBar.setTag(tempVideoPlayData);
        showImageCover();
    }

    public void play(boolean isAutoPlaying) {
        // The listener is registered before playVideo so the preparing callback already reaches
        // this view.
        registerPlayerStateListener();
        hideImageCoverLayer();
        showOrHideDoubleBar(true);
        mPlayer.playVideo(mPlayerView, mVideoPlayData, isAutoPlaying);
    }

    public void pause() {
        if (TextUtils.equals(mVideoPlayData.getSrc(), mPlayer.getDataSource())) {
            mPlayer.pause();
        }
    }

    public void onRecycled() {
        // Only releases the player when it is playing this item and the item did not come back
        // from full screen; the flag lets updatePlayerUIStatus resume it later.
        if (TextUtils.equals(mVideoPlayData.getSrc(), mPlayer.getDataSource()) && !mVideoPlayData.isFromFullScreen() && mPlayer.isPlaying()) {
            mVideoPlayData.setPausedByRecycled(true);
            mPlayer.release();
        } else {
            // Any other case clears both flags, so a later rebind does not autoplay.
            mVideoPlayData.setPausedByRecycled(false);
            mVideoPlayData.setFromFullScreen(false);
        }
    }

    public void showImageCover() {
        String poster = mVideoPlayData.getPoster();
        // A null or empty poster hides the cover instead of loading it.
        if (TextUtils.isEmpty(poster)) {
            ViewUtils.setViewVisibility(mPlayerCoverImageView, GONE);
        } else {
            ViewUtils.setViewVisibility(mPlayerCoverImageView, VISIBLE);
            // Loads at the box size, so initVideoPlayerSize should run first or the requested size
            // is 0x0.
            ImageLoader.displayImage(getContext(), poster, mPlayerCoverImageView, mVideoPlayerWidth, mVideoPlayerHeight);
        }
    }

    private void showImageCoverLayer() {
        ViewUtils.setViewVisibility(mPlayerStateImageButton, VISIBLE);
        showImageCover();
    }

    private void hideImageCoverLayer() {
        ViewUtils.setViewVisibility(mPlayerStateImageButton, View.GONE);
        ViewUtils.setViewVisibility(mPlayerCoverImageView, View.GONE);
    }

    public void setupTitleLayout(View video_header) {
        // The handler and duration are created only once; later calls just swap the title view.
        if (myHandler == null) {
            myHandler = new MyHandler(this);
            mPlayerBarAnimationDuration = getContext().getResources().getInteger(R.integer.player_bar_animation_duration);
        }
        mTitleMainLayout = video_header;
    }

    private void updatePlayerStatus(boolean isPlaying, boolean isPlayEnd) {
        // Flags are written only while the player holds this item's source; otherwise only playing
        // is cleared and playEnd is left as it was.
        if (TextUtils.equals(mVideoPlayData.getSrc(), mPlayer.getDataSource())) {
            mVideoPlayData.setPlaying(isPlaying);
            mVideoPlayData.setPlayEnd(isPlayEnd);
        } else {
            mVideoPlayData.setPlaying(false);
        }
    }

    /**
     * Shared by end, failure and unregister, so all three leave the same cover, play button and
     * hidden bars.
     */
    private void onPlayEnd() {
        showOrHideLoadingView(false);
        showImageCoverLayer();
        showOrHideDoubleBar(false);
        updatePlayerStatus(false, true);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //event callback
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onPlayerPreparing(String src) {
        showOrHideLoadingView(true);
        hideImageCoverLayer();
    }

    @Override
    public void onPlayerPlaying(String src) {
        showOrHideLoadingView(false);
        hideImageCoverLayer();
        updatePlayerStatus(true, false);
    }

    @Override
    public void onPlayerPaused(String src) {
        showOrHideLoadingView(false);
        updatePlayerStatus(false, false);
    }

    @Override
    public void onPlayerFailed(String src, int what, int extra) {
        onPlayEnd();
    }

    @Override
    public void onPlayerEnd(String src) {
        onPlayEnd();
    }

    @Override
    public void onSeekStart(String src) {
        showOrHideLoadingView(true);
    }

    @Override
    public void onSeekComplete(String src) {
        showOrHideLoadingView(false);
    }

    @Override
    public void onBufferingStart(String src) {
        showOrHideLoadingView(true);
    }

    @Override
    public void onBufferingEnd(String src) {
        showOrHideLoadingView(false);
    }

    /**
     * Called by the player to filter callbacks to this item's src; with no data bound, every
     * callback is refused.
     */
    @Override
    public boolean checkNeedNotify(String src) {
        if (mVideoPlayData == null) {
            return false;
        }

        if (TextUtils.equals(src, mVideoPlayData.getSrc())) {
            return true;
        } else {
            return false;
        }
    }

    public void showOrHideDoubleBar(boolean isShow) {
        mPlayerMiniControllerBar.showOrHidePlayerTimeLineView(isShow);
        showOrHideTitleBarView(isShow);
    }

    /**
     * Taps are ignored while the player holds another item, and the controller bar's visibility
     * decides the toggle for both bars.
     */
    public void onScreenTouched() {
        if (!TextUtils.equals(mVideoPlayData.getSrc(), mPlayer.getDataSource())) {
            return;
        }

        if (mPlayerMiniControllerBar.getVisibility() == VISIBLE) {
            showOrHideDoubleBar(false);
        } else {
            showOrHideDoubleBar(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }

        if (v.getId() == R.id.player_playback_state_button) {
            if (NetWorkUtils.isNetworkAvailable(mPlayerView.getContext(), true)) {
                // playEnd is cleared before play so state restored after this click is not treated
                // as finished.
                mVideoPlayData.setPlayEnd(false);
                play(true);

                // The event carries this item with refreshPlayingItem set so subscribers on the
                // EventBus can refresh it.
                if (mVideoPlayData.isNeedUpdateAfterPlay()) {
                    VideoPlayEBData videoPlayEBData = new VideoPlayEBData();
                    videoPlayEBData.videoPlayData = mVideoPlayData;
                    videoPlayEBData.refreshPlayingItem = true;
                    EventBus.getDefault().post(videoPlayEBData);
                }
            }
        }
    }

    private void showOrHideLoadingView(boolean isShow) {
        if (isShow) {
            // The visibility guard keeps repeated calls from restarting the indeterminate drawable
            // or stopping it twice.
            if (mLoadingView.getVisibility() != VISIBLE) {
                ViewUtils.setViewVisibility(mLoadingView, VISIBLE);
                ((Animatable) mLoadingView.getIndeterminateDrawable()).start();
            }
        } else {
            if (mLoadingView.getVisibility() != GONE) {
                ViewUtils.setViewVisibility(mLoadingView, GONE);
                mLoadingView.progressiveStop();
            }
        }
    }

    private void showOrHideTitleBarView(final boolean isShowTopBar) {
        // Without setupTitleLayout there is no handler or title view, so the title bar is left
        // alone.
        if (myHandler == null) {
            return;
        }

        float startY = 0;
        float endY = 0;
        float startAlpha = 0;
        float endAlpha = 0;

        if (isShowTopBar) {
            // An already visible bar returns here without rescheduling its auto-hide.
            if (mTitleMainLayout.getVisibility() == VISIBLE) {
                return;
            }
            if (myHandler.hasMessages(HIDDEN_TITLE_BAR_MSG)) {
                myHandler.removeMessages(HIDDEN_TITLE_BAR_MSG);
            }
            // Any earlier hide message is removed first, so only one pending hide exists.
            myHandler.sendEmptyMessageDelayed(HIDDEN_TITLE_BAR_MSG, mPlayerBarAnimationDuration);

            ViewUtils.setViewVisibility(mTitleMainLayout, VISIBLE);
            // Slides down from a full bar height above its resting spot while fading in.
            startY = -mTitleMainLayout.getHeight();
            endY = 0f;
            startAlpha = 0f;
            endAlpha = 1f;

        } else {
            if (mTitleMainLayout.getVisibility() == INVISIBLE) {
                return;
            }
            // Cancels the pending auto-hide, since the bar is being hidden now.
            if (myHandler.hasMessages(HIDDEN_TITLE_BAR_MSG)) {
                myHandler.removeMessages(HIDDEN_TITLE_BAR_MSG);
            }

            startY = 0f;
            endY = -mTitleMainLayout.getHeight();
            startAlpha = 1f;
            endAlpha = 0f;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mTitleMainLayout, "translationY", startY, endY),
                ObjectAnimator.ofFloat(mTitleMainLayout, "alpha", startAlpha, endAlpha));

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the hide animation sets INVISIBLE, which is the state the hide branch
                // checks for to skip repeat hides.
                if (!isShowTopBar) {
                    mTitleMainLayout.clearAnimation();
                    ViewUtils.setViewVisibility(mTitleMainLayout, INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mTitleMainLayout.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    @Override
    public void handleMessage(Message msg) {
        // HIDDEN_TITLE_BAR_MSG is the only message sent, so every message hides the title bar.
        showOrHideTitleBarView(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters directly instead of through unRegisterPlayerStateListener, so onPlayEnd does
        // not run and the data flags stay unchanged.
        if (mPlayer != null) {
            mPlayer.unRegisterPlayerStateListener(this);
        }
        if (myHandler != null) {
            // Drops any pending hide and nulls the handler, so title animations stop until
            // setupTitleLayout runs again.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        super.onDetachedFromWindow();
    }
}
