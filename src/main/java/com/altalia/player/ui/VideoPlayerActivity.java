/*
 * Full-screen video player screen: it reads a VideoPlayData from the launching intent, locks the
 * screen orientation by comparing the video's width and height, sizes the player view to the
 * screen and starts playback through the shared RvMediaPlayerManager. Gesture callbacks from the
 * gesture layout change the window brightness, the music stream volume and a 0-100 seek progress,
 * each measured from values that onDown records when the finger lands. The seek progress is only
 * previewed while dragging and is applied in onEndFF_REW. Lifecycle callbacks interrupt playback
 * on pause, resume it on later resumes and release the player on destroy.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.player.helper.BrightnessHelper;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;

/**
 * description：播放视频界面
 */
public final class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, VideoGestureRelativeLayout.VideoGestureListener {

    private static final String TAG = "VideoPlayerActivity";

    /**
     * Intent extra key for a Serializable VideoPlayData; onCreate reads it and uses it at once, so
     * the launching intent must carry it.
     */
    public static final String VIDEO_DATA_EXTRA = "video_data_extra";

    /**
     * Set once in onCreate; its width and height drive the orientation choice and every sizing
     * pass.
     */
    private VideoPlayData mVideoPlayData;

    @BindView(R.id.video_play_layout)
    VideoGestureRelativeLayout mVideoPlayLayout;

    /**
     * 系统的亮度、声音相关的变量
     */
    private BrightnessHelper mBrightnessHelper;
    private AudioManager mAudioManager;
    /**
     * The brightness gesture edits this object and pushes it back through setAttributes on
     * mWindow.
     */
    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;

    @BindView(R.id.full_screen_player)
    VideoPlayerUI mVideoPlayerUI;

    @BindView(R.id.title_main_layout)
    View mTitleMainLayout;

    @BindView(R.id.payer_mini_controllerBar)
    PlayerMiniControllerBar mPlayerMiniControllerBar;

    @BindView(R.id.show_change_layout)
    ShowChangeLayout scl;

    @BindView(R.id.light_layout)
    ViewGroup lightLayout;

    @BindView(R.id.light_pb)
    ProgressBar lightPb;

    @BindView(R.id.volume_layout)
    ViewGroup volumeLayout;

    @BindView(R.id.volume_pb)

    ProgressBar volumePb;

    /**
     * 当前的最大音量
     */
    private int maxVolume = 0;

    /**
     * 记录触摸屏幕前的原音量
     */
    private int oldVolume = 0;

    /**
     * 触摸屏幕后实时更新的进度
     */
    private int newProgress = 0;

    /**
     * 记录触摸屏幕前的原进度
     */
    private int oldProgress = 0;

    /**
     * 记录屏幕原亮度（0-1）
     */
    private float brightness = 1.0f;

    @BindDimen(R.dimen.standard_margin)
    int standardMargin;

    private RvMediaPlayerManager rvMediaPlayerManager;

    /**
     * Filters back-icon clicks that AntiShake.check flags.
     */
    private AntiShake mAntiShake = new AntiShake();

    /* 视频播放页面的 UI方向，true代表横向，false代表纵向 */
    public boolean isOrientationLandscape;

    /* 手机屏幕的宽高 */
    private int screenWidth;
    private int screenHeight;

    /**
     * One instance serves both overlays; when it runs it hides whichever of the two is visible.
     */
    private HideRunnable mHideRunnable;

    /**
     * Duration divided by 100, computed on the first seek end and then reused, so a 0-100 progress
     * times it gives a position; e.g. duration 250000 gives 2500, and progress 40 gives 100000.
     */
    private int scaleDuration;

    /* 区分是第一次进入播放界面 还是返回播放界面 */
    private boolean isFirstEnter = true;

    @Override public int getLayoutContentId() {
        return R.layout.activity_media_player_layout;
    }

    @Override public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and the requested orientation are set before super.onCreate, since a
        // feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN, WindowManager.LayoutParams. FLAG_FULLSCREEN);

        mVideoPlayData = (VideoPlayData) getIntent().getSerializableExtra(VIDEO_DATA_EXTRA);
        // Wider-than-tall videos get landscape; square or taller ones get portrait, e.g. 1920x1080
        // is landscape and 540x960 is portrait.
        if (mVideoPlayData.getWidth() > mVideoPlayData.getHeight()) {
            isOrientationLandscape = true;
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isOrientationLandscape = false;
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // mVideoPlayData and isOrientationLandscape are filled before this call, and the bound
        // views are used right after it.
        super.onCreate(savedInstanceState);

        mVideoPlayLayout.setVideoGestureListener(this);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // maxVolume is the divisor that turns drag distance into volume steps in onVolumeGesture.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        // May hold BRIGHTNESS_OVERRIDE_NONE, which onDown replaces with the system brightness.
        brightness = mLayoutParams.screenBrightness;

        mHideRunnable = new HideRunnable();
    }

    @Override
    public void initView() {
        ImageView titleBackImageView = ((ImageView) findViewById(R.id.title_layout_left_imageView));
        titleBackImageView.setImageResource(R.drawable.white_left_back_icon);

        mTitleMainLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTitleMainLayout.setBackgroundColor(SDKUtils.getColor(this, R.color.color_black_50_transparent));
        mTitleMainLayout.setVisibility(View.GONE);
        ViewUtils.setViewVisibility(mPlayerMiniControllerBar, View.GONE);

        // The mini controller bar writes its current and total times into text views owned by the
        // ShowChangeLayout overlay.
        mPlayerMiniControllerBar.setCurrentTvTimeView(scl.getTvCurrentTime());
        mPlayerMiniControllerBar.setTotalTvTimeView(scl.getTvTotalTime());
        mPlayerMiniControllerBar.setIsOrientationLandscape(isOrientationLandscape);

        mVideoPlayerUI.setPlayerMiniControllerBar(mPlayerMiniControllerBar);
        mVideoPlayerUI.setupTitleLayout(mTitleMainLayout);

        // The same singleton is interrupted, resumed and released by the lifecycle methods below.
        rvMediaPlayerManager = RvMediaPlayerManager.getInstance();
        // 将播放器资源和UI关联起来
        mVideoPlayerUI.setupPlayer(rvMediaPlayerManager);

        mVideoPlayerUI.setPlayerData(mVideoPlayData);

        screenWidth = DeviceUtils.getScreenWidthAndHeight(this, true);
        screenHeight = DeviceUtils.getScreenWidthAndHeight(this, false);

        int videoWidth = mVideoPlayData.getWidth();
        int videoHeight = mVideoPlayData.getHeight();
        Log.d(TAG, "initView------------>videoWidth = " + videoWidth + "----->videoHeight = " + videoHeight + "--->" + mVideoPlayData.getSrc());
        // Wide video: if screenHeight is over 1920 the width is capped at 1920, otherwise the
        // longer screen side is used, with the shorter side as height; on a 1080x2340 screen that
        // gives 1920x1080. Tall video: scale to screen width, so 540x960 on a 1080-wide screen
        // uses factor 2.0 and gives 1080x1920.
        if (videoWidth > videoHeight) {
            // 视频的宽>高，比如 {"width":"1920","height":"1080"}
            if (screenHeight > 1920) {
                mVideoPlayerUI.initVideoPlayerSize(1920, Math.min(screenWidth, screenHeight));
            } else {
                mVideoPlayerUI.initVideoPlayerSize(Math.max(screenWidth, screenHeight), Math.min(screenWidth, screenHeight));
            }
        } else {
            // 视频的高>宽，比如 {"width":"540","height":"960"}
            float widthReduce = (float) screenWidth / videoWidth;
            int realHeight = (int) (mVideoPlayData.getHeight() * widthReduce);
            mVideoPlayerUI.initVideoPlayerSize(screenWidth, realHeight);
        }
        mVideoPlayerUI.play(true);
    }

    /**
     * screenWidth and screenHeight are the values read in initView, not re-read here. In landscape
     * a tall video is fitted to screenHeight: 540x960 with screenHeight 1080 gives factor 1.125
     * and 607x1080 after the int cast.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int videoWidth = mVideoPlayData.getWidth();
            int videoHeight = mVideoPlayData.getHeight();
            if (videoWidth > videoHeight) {
                // 视频的宽>高，比如 {"width":"1920","height":"1080"}
                if (screenHeight > 1920) {
                    mVideoPlayerUI.initVideoPlayerSize(1920, Math.min(screenWidth, screenHeight));
                } else {
                    mVideoPlayerUI.initVideoPlayerSize(Math.max(screenWidth, screenHeight), Math.min(screenWidth, screenHeight));
                }
            } else {
                // 视频的高>宽，比如 {"width":"540","height":"960"}
                float heightReduce = (float) screenHeight / videoHeight;
                int realWidth = (int) (mVideoPlayData.getWidth() * heightReduce);
                mVideoPlayerUI.initVideoPlayerSize(realWidth, screenHeight);
            }
        } else {
            int videoWidth = mVideoPlayData.getWidth();
            float widthReduce = (float) screenWidth / videoWidth;
            int realHeight = (int) (mVideoPlayData.getHeight() * widthReduce);
            mVideoPlayerUI.initVideoPlayerSize(screenWidth, realHeight);
        }
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.title_layout_left_imageView) @Override public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
        }
    }

    @Override public void onBackPressed() {
        setPageJumpType(4);
        super.onBackPressed();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // When the flag is false this pause leaves playback running and re-arms the flag, so the
        // next pause interrupts.
        if (needToInterruptVideo) {
            RvMediaPlayerManager.getInstance().interruptPlayer();
        } else {
            needToInterruptVideo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes undo the interrupt made in onPause.
        if (isFirstEnter) {
            isFirstEnter = false;
        } else {
            RvMediaPlayerManager.getInstance().unInterruptPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player before the activity is torn down.
        RvMediaPlayerManager.getInstance().release();
        super.onDestroy();
    }

    @Override public void onDoubleTapGesture(MotionEvent e) {

    }

    @Override public void onSingleTapGesture(MotionEvent e) {
        // 单击视频区域，控制不同控件的隐藏与展示
        mVideoPlayerUI.onScreenTouched();
    }

    @Override public void onDown(MotionEvent e) {
        // 手指接触屏幕时先记录各个当前值；进度取播放器当前位置（0-100）
        int duration = rvMediaPlayerManager.getDuration();
        // 100L makes the multiply long so position*100 cannot overflow int; e.g. position 30000 of
        // 120000 gives 25, and a zero duration gives 0 without dividing.
        oldProgress = duration > 0 ? (int) (rvMediaPlayerManager.getCurrentPosition() * 100L / duration) : 0;
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        // BRIGHTNESS_OVERRIDE_NONE means the window follows the system setting, so the helper's
        // 0-255 value is scaled to 0-1; 128 gives about 0.502.
        if (brightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
    }

    @Override public void onEndFF_REW(MotionEvent e) {

        // Skips the seek when the controller bar is not bound.
        if (mPlayerMiniControllerBar == null) {
            return;
        }

        if (scaleDuration == 0) {
            scaleDuration = rvMediaPlayerManager.getDuration() / 100;
        }

        // The drag's final newProgress becomes a position only here, when the finger lifts.
        mPlayerMiniControllerBar.onGestureDragProgress(newProgress * scaleDuration);
    }

    @Override public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 向上滑动时 e2 的 y 坐标小于 e1，percent 为正，亮度变亮；向下滑动则变暗
        float percent = (e1.getY() - e2.getY()) / mVideoPlayLayout.getHeight();
        float calcBrightness = brightness + percent;
        if (calcBrightness < 0f) {
            calcBrightness = 0f;
        } else if (calcBrightness > 1.0f) {
            calcBrightness = 1.0f;
        }
        mLayoutParams.screenBrightness = calcBrightness;
        mWindow.setAttributes(mLayoutParams);
        lightPb.setProgress((int) (calcBrightness * 100));
        // 显示
        showLightLayout();
    }

    @Override public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 每滑动 volumeStep 个像素，音量变化 1
        int volumeStep = mVideoPlayLayout.getHeight() / maxVolume;
        int calcVolume = (int) (oldVolume + (e1.getY() - e2.getY()) / volumeStep);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, calcVolume, AudioManager.FLAG_PLAY_SOUND);
        volumePb.setProgress((int)((calcVolume / (float)maxVolume) * 100));
        // 显示
        showVolumeLayout();
    }

    @Override public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A drag across the full layout width moves 100 progress points; on a 2000 px width, +500
        // px from 30 gives 55. The result is clamped to 0-100, and zero distance takes the rewind
        // branch with no change.
        float distance = e2.getX() - e1.getX();
        if (distance > 0) {
            // 快进
            scl.setImageResource(R.drawable.ff);
            newProgress = (int) (oldProgress + (distance / mVideoPlayLayout.getWidth() * 100));
            if (newProgress > 100) {
                newProgress = 100;
            }
        } else {
            // 快退
            scl.setImageResource(R.drawable.fr);
            newProgress = (int) (oldProgress + (distance / mVideoPlayLayout.getWidth() * 100));
            if (newProgress < 0) {
                newProgress = 0;
            }
        }
        // Previews the target progress in the overlay; nothing seeks until onEndFF_REW.
        scl.setProgress(newProgress);
        scl.show();
    }

    /**
     * Each gesture event cancels the pending hide and posts it again 1000 ms later, so the overlay
     * stays up while the drag continues.
     */
    public void showLightLayout() {
        ViewUtils.setViewVisibility(lightLayout, View.VISIBLE);
        lightLayout.removeCallbacks(mHideRunnable);
        lightLayout.postDelayed(mHideRunnable, 1000);
    }

    /**
     * Same timing as showLightLayout, using the same shared HideRunnable.
     */
    public void showVolumeLayout() {
        ViewUtils.setViewVisibility(volumeLayout, View.VISIBLE);
        volumeLayout.removeCallbacks(mHideRunnable);
        volumeLayout.postDelayed(mHideRunnable, 1000);
    }

    /**
     * Hides both overlays in one run, whichever view posted it.
     */
    private class HideRunnable implements Runnable {
        @Override public void run() {
            if (lightLayout.getVisibility() == View.VISIBLE) {
                ViewUtils.setViewVisibility(lightLayout, View.GONE);
            }
            if (volumeLayout.getVisibility() == View.VISIBLE) {
                ViewUtils.setViewVisibility(volumeLayout, View.GONE);
            }
        }
    }
}
