/*
 * A small playback control bar that sits over a video. It shows a seek bar with buffered progress,
 * elapsed and total time labels, a play/pause button and a landscape toggle. It drives the
 * PlayerOptionsInter given to setupPlayer and, once registered, receives that player's state
 * callbacks. Those callbacks start and stop two one-second polling loops on a private Handler: one
 * reads position and duration, the other reads the buffered position. The same Handler carries a
 * delayed message that slides the bar out after it is shown. Call setupPlayer before
 * registerPlayerStateListener, initPlayerController and any click, because several methods use
 * mPlayer without a null check.
 */
package com.altalia.player.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.player.IPlayerStateListener;
import com.altalia.player.PlayerOptionsInter;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

/**
 * <pre>
 *      desc   : Exo 小播放 & 小控制器
 * </pre>
 */
public final class PlayerMiniControllerBar
      extends LinearLayout
      implements SeekBar.OnSeekBarChangeListener,
      View.OnClickListener,
      IPlayerStateListener {
  private static final String TAG = "PlayerController";
  /**
   * Message codes on myHandler: the progress polling loop, the buffered polling loop and the
   * one-shot auto-hide.
   */
  private static final int UPDATE_TIME_MSG = 1;
  private static final int BUFFERED_TIME_MSG = 2;
  private static final int HIDDEN_PLAYER_CONTROLLER_MSG = 3;
  /**
   * Filled by ButterKnife.bind in initView. It is used as the delay, in milliseconds, before the
   * shown bar hides itself; it is not the animation length, which is fixed at 500 ms.
   */
  @BindInt(R.integer.player_bar_animation_duration)
  int mPlayerBarAnimationDuration;
  /**
   * Duration and position read on the previous progress tick. updateProgress compares them with
   * fresh values to find out whether playback has stopped moving.
   */
  private long mCurrentDuration;
  private long mCurrentPosition;
  private SeekBar mSeekBar;
  private TextView mDurationTextView;
  private TextView mCurrentPositionTextView;
  private ImageButton mPlayOrPauseImageButton;
  private TextView mPlayerDefinitionTextView;
  private ImageButton mFullScreenModelView;
  private MyHandler myHandler;
  /**
   * Buffered position read on the previous buffered tick; a repeat of the same value ends the
   * buffered loop.
   */
  private int mCurrentBufferedPosition;
  private PlayerOptionsInter mPlayer;
  /**
   * One builder and formatter are reused by every Util.getStringForTime call, so time formatting
   * does not allocate each second.
   */
  private StringBuilder formatBuilder;
  private Formatter formatter;
  /**
   * Tracks which orientation the toggle last requested. setIsOrientationLandscape must keep it in
   * step when the orientation changes some other way.
   */
  private boolean isOrientationLandscape;
  /**
   * Passed to mPlayer.start when the play button is pressed.
   */
  private View mPlayerView;
  private AntiShake mAntiShake = new AntiShake();
  /**
   * Optional outside labels that mirror the elapsed and total time. They are null until the
   * setters at the end are called, so every write to them is guarded.
   */
  private TextView tv_current_time;
  private TextView tv_total_time;

  public PlayerMiniControllerBar(Context context) {
    super(context);
    initView();
    initData();
  }

  public PlayerMiniControllerBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    initData();
  }

  public PlayerMiniControllerBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
    initData();
  }

  public PlayerMiniControllerBar(Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
    initData();
  }

  public void setupPlayer(PlayerOptionsInter player) {
    mPlayer = player;
  }

  /**
   * 绑定监听
   */
  public void registerPlayerStateListener() {
    if (mPlayer != null) {
      mPlayer.registerPlayerStateListener(this);
    }
  }

  /**
   * 解除绑定监听
   */
  public void unRegisterPlayerStateListener() {
    if (mPlayer != null) {
      mPlayer.unRegisterPlayerStateListener(this);
    }
    onPlayEnd();
  }

  /**
   * 设置播放资源
   *
   * @param videoPlayData 播放资源
   */
  public void configMediaData(VideoPlayData videoPlayData) {
    mFullScreenModelView.setTag(videoPlayData);
  }

  /**
   * 设置view,点击播放时，用于绑定
   *
   * @param playerView playerView
   */
  public void configPlayerView(View playerView) {
    mPlayerView = playerView;
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.player_mini_controller_layout, this, true);
    // Runs the generated binding, which attaches the click handlers and loads
    // mPlayerBarAnimationDuration. It must come after inflation because it looks the buttons up by
    // id.
    ButterKnife.bind(this);

    setBackgroundResource(R.drawable.black_30_transparent_bg);

    setGravity(Gravity.CENTER_VERTICAL);
    Resources resources = getResources();
    int seekBarPadding = resources.getDimensionPixelOffset(R.dimen.standard_micro_margin);
    mSeekBar = findViewById(R.id.player_mini_controller_progress);
    mSeekBar.setPadding(seekBarPadding, 0, seekBarPadding, 0);
    // This class is the seek bar's listener: dragging updates the label and seeks on release.
    mSeekBar.setOnSeekBarChangeListener(this);

    mCurrentPositionTextView = findViewById(R.id.player_mini_controller_current_position_textView);
    mDurationTextView = findViewById(R.id.player_mini_controller_duration_textView);
    LayoutParams lp = (LayoutParams) mCurrentPositionTextView.getLayoutParams();
    /*---------------固定当前进度TextView的宽高------------------*/
    mCurrentPositionTextView.measure(View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED);
    // The locked size comes from the text that the inflated layout starts with, so later time
    // strings do not resize the label.
    lp.width = mCurrentPositionTextView.getMeasuredWidth();
    lp.height = mCurrentPositionTextView.getMeasuredHeight();

    mPlayOrPauseImageButton = findViewById(R.id.player_mini_controller_play_pause_imageButton);
    mPlayerDefinitionTextView = findViewById(R.id.player_mini_controller_definition_textView);
    mFullScreenModelView =
        findViewById(R.id.player_mini_controller_full_screen_model_imageButton);
  }

  /**
   * Used where no orientation toggle is wanted. It removes the toggle and widens the padding of
   * the duration label and the play button to fill the space.
   */
  public void hideScreenModel() {
    Resources resources = getResources();
    int margin = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);
    int margin_1 = resources.getDimensionPixelOffset(R.dimen.standard_xx_margin);
    mDurationTextView.setPadding(0, 0, margin_1, 0);
    mPlayOrPauseImageButton.setPadding(margin_1, margin, margin_1, margin);
    ViewUtils.setViewVisibility(mFullScreenModelView, GONE);
  }

  public void updatePlayButtonState() {
    // Reads the live state from mPlayer, so it throws if setupPlayer was not called.
    updatePlayButtonState(mPlayer.isPlaying());
  }

  public void updatePlayButtonState(boolean isPlaying) {
    // The button's activated flag means "playing". Returning when it already matches avoids a
    // needless state refresh on every tick.
    if (isPlaying == mPlayOrPauseImageButton.isActivated()) {
      return;
    }
    mPlayOrPauseImageButton.setActivated(isPlaying);
  }

  private void initData() {
    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.getDefault());
    myHandler = new MyHandler(this);
  }

  /**
   * Resets the bar to the player's current duration and position and clears buffered progress. It
   * is for use after setupPlayer, when a new item starts.
   */
  public void initPlayerController() {
    mSeekBar.setMax(mPlayer.getDuration());
    mSeekBar.setSecondaryProgress(0);
    mSeekBar.setProgress(mPlayer.getCurrentPosition());
    mDurationTextView.setText(Util.getStringForTime(formatBuilder, formatter, mPlayer.getDuration()));
  }

  private void updateProgress() {
    PlayerOptionsInter player = mPlayer;
    if (player == null) {
      return;
    }
    int currentPosition = player.getCurrentPosition();
    int duration = player.getDuration();
    // Zero means the player has no position or duration yet; the tick is skipped and the loop
    // keeps polling.
    if (currentPosition == 0 || duration == 0) {
      return;
    }
    // Two ticks a second apart with the same duration and position mean nothing is advancing, so
    // the loop stops. For example, 5000 ms read twice in a row ends polling until startTimer is
    // called again.
    if (mCurrentDuration == duration && mCurrentPosition == currentPosition) {
      //已经播放结束
      stopTimer();
      return;
    }
    // The total-time labels are rewritten only when the duration changes. The seek bar max is
    // still set on every tick.
    if (mCurrentDuration != duration) {
      mDurationTextView.setText(
          Util.getStringForTime(formatBuilder, formatter, duration));
      if (tv_total_time != null) {
        tv_total_time.setText(Util.getStringForTime(formatBuilder, formatter, duration));
      }
    }
    mSeekBar.setMax(duration);
    mSeekBar.setProgress(currentPosition);
    updateCurrentPositionTextView(currentPosition);
    mCurrentPosition = currentPosition;
    mCurrentDuration = duration;
  }

  public void updateCurrentPositionTextView(int currentPosition) {
    mCurrentPositionTextView.setText(
        Util.getStringForTime(formatBuilder, formatter, currentPosition));
    if (tv_current_time != null) {
      // The trailing slash lets the outside labels read as a pair. For example, 80000 ms and
      // 300000 ms show as "01:20/" next to "05:00".
      tv_current_time.setText(Util.getStringForTime(formatBuilder, formatter, currentPosition)+"/");
    }
  }

  public void updateBuffered() {
    PlayerOptionsInter player = mPlayer;
    if (player == null) {
      return;
    }
    int bufferedPosition = player.getBufferedPosition();
    // Secondary progress is set before the comparison, so the last value is still drawn when
    // polling stops.
    mSeekBar.setSecondaryProgress(bufferedPosition);
    // An unchanged buffered position between ticks is taken as buffering having finished, and the
    // loop ends.
    if (mCurrentBufferedPosition == bufferedPosition) {
      stopBufferedTimer();
    }
    mCurrentBufferedPosition = bufferedPosition;
  }

  public void startTimer() {
    // Only one progress loop may run; a second message in the queue would double the tick rate.
    // The first tick fires at once, and later ticks are re-queued by MyHandler.
    if (myHandler.hasMessages(UPDATE_TIME_MSG)) return;
    myHandler.sendEmptyMessage(UPDATE_TIME_MSG);
  }

  public void stopTimer() {
    // Removing the queued message ends the loop, because each tick is scheduled by the previous
    // one.
    if (myHandler.hasMessages(UPDATE_TIME_MSG)) myHandler.removeMessages(UPDATE_TIME_MSG);
  }

  public void startBufferedTimer() {
    if (myHandler.hasMessages(BUFFERED_TIME_MSG)) return;
    myHandler.sendEmptyMessage(BUFFERED_TIME_MSG);
  }

  public void stopBufferedTimer() {
    if (myHandler.hasMessages(BUFFERED_TIME_MSG)) myHandler.removeMessages(BUFFERED_TIME_MSG);
  }

  private void startAllTimer() {
    startTimer();
    startBufferedTimer();
  }

  private void stopAllTimer() {
    stopTimer();
    stopBufferedTimer();
  }

  @OnClick({
      R.id.player_mini_controller_play_pause_imageButton,
      R.id.player_mini_controller_full_screen_model_imageButton
  }) @Override public void onClick(View v) {
    // When mAntiShake.check() returns true the click is dropped. This sits on top of the
    // debouncing listener in the binding class.
    if (mAntiShake.check()) return;
    switch (v.getId()) {
      case R.id.player_mini_controller_play_pause_imageButton:
        // The bar hides whenever play/pause is pressed.
        showOrHidePlayerTimeLineView(false);

        // The activated flag stands for "playing", so pressing the button while it is activated
        // pauses. Starting is refused when NetWorkUtils reports no network, and the button then
        // stays in its paused look.
        if (v.isActivated()) {
          mPlayer.pause();
          v.setActivated(false);
        } else {
          if (!NetWorkUtils.isNetworkAvailable(v.getContext(), true)) {
            return;
          }
          mPlayer.start(mPlayerView);
          v.setActivated(true);
        }
        break;
      case R.id.player_mini_controller_full_screen_model_imageButton:
        //页面转屏
        BaseActivity currentActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
        // Only a VideoPlayerActivity is rotated; in any other activity the toggle does nothing.
        if (currentActivity instanceof VideoPlayerActivity) {
          VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) currentActivity;
          if (isOrientationLandscape) {
            videoPlayerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          } else {
            videoPlayerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          }
          // The flag is flipped after the request, so it names the orientation just asked for and
          // picks the matching icon.
          isOrientationLandscape = !isOrientationLandscape;
          mFullScreenModelView.setImageResource(
              isOrientationLandscape ? R.drawable.close_full_screen_model
                  : R.drawable.full_screen_model_icon);
        }
        break;
      default:
    }
  }

  @Override public void onPlayerPreparing(String tag) {
    updatePlayButtonState(false);
  }

  @Override public void onPlayerPlaying(String tag) {
    updatePlayButtonState(true);
    // Playing starts both polling loops; pause and failure stop them and show the paused button.
    startAllTimer();
  }

  @Override public void onPlayerPaused(String tag) {
    updatePlayButtonState(false);
    stopAllTimer();
  }

  @Override public void onPlayerFailed(String tag, int what, int extra) {
    updatePlayButtonState(false);
    stopAllTimer();
  }

  @Override public void onPlayerEnd(String tag) {
    onPlayEnd();
  }

  @Override public void onSeekStart(String tag) {
    // Progress polling pauses during a seek so the bar does not snap back to the old position, and
    // it resumes once the seek completes.
    stopTimer();
  }

  @Override public void onSeekComplete(String tag) {
    startTimer();
  }

  @Override public void onBufferingStart(String tag) {
    // While the player buffers, both loops stop; buffering end restarts them.
    stopAllTimer();
  }

  @Override public void onBufferingEnd(String tag) {
    startAllTimer();
  }

  @Override public boolean checkNeedNotify(String tag) {
    // The match uses this view's own tag, not the tag set on the toggle in configMediaData. It
    // notifies only when that tag is a VideoPlayData whose source equals the callback tag, and any
    // other object fails the cast.
    Object obj = getTag();
    if (obj == null) return false;
    VideoPlayData videoPlayData = (VideoPlayData) obj;
    return TextUtils.equals(tag, videoPlayData.getSrc());
  }

  /**
   * 播放进度条的显示/隐藏动画
   *
   * @param isShow 是否显示
   */
  public void showOrHidePlayerTimeLineView(final boolean isShow) {
    clearAnimation();
    AnimatorSet animatorSet = new AnimatorSet();
    if (isShow) {
      // Showing does nothing if the bar is already visible. The auto-hide timer is replaced so the
      // bar hides mPlayerBarAnimationDuration ms after it appears.
      if (getVisibility() == View.VISIBLE) { //不重复处理
        return;
      }
      //删除原先消息后，发送新的延时消息
      if (myHandler.hasMessages(HIDDEN_PLAYER_CONTROLLER_MSG)) {
        myHandler.removeMessages(HIDDEN_PLAYER_CONTROLLER_MSG);
      }
      myHandler.sendEmptyMessageDelayed(HIDDEN_PLAYER_CONTROLLER_MSG, mPlayerBarAnimationDuration);
      //显示的时候，更新最新值
      startTimer();
      startBufferedTimer();
      ViewUtils.setViewVisibility(this, View.VISIBLE);
      ObjectAnimator mPreviewPlayAnimator;//位移动画
      // The bar slides up from one full height below its place while fading in.
      mPreviewPlayAnimator = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0);
      ObjectAnimator mPreviewAlphaAnimator;//透明度动画
      mPreviewAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
      animatorSet.playTogether(mPreviewPlayAnimator, mPreviewAlphaAnimator);
      updatePlayButtonState();
    } else {
      // Hiding checks only for INVISIBLE, so a bar left GONE still runs the hide animation.
      if (getVisibility() == INVISIBLE) {//不重复处理
        return;
      }
      //删除原先消息
      if (myHandler.hasMessages(HIDDEN_PLAYER_CONTROLLER_MSG)) {
        myHandler.removeMessages(HIDDEN_PLAYER_CONTROLLER_MSG);
      }
      //隐藏的时候，停止定时器
      stopAllTimer();
      ObjectAnimator mPreviewPlayAnimator;//位移动画
      // The hide mirrors the show: it slides down by its own height and fades out.
      mPreviewPlayAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, getHeight());
      ObjectAnimator mPreviewAlphaAnimator;//透明度动画
      mPreviewAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
      animatorSet.playTogether(mPreviewPlayAnimator, mPreviewAlphaAnimator);
    }
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      // After a hide finishes, the view becomes INVISIBLE so it stops taking touches. A show keeps
      // the visibility set before the animation began.
      @Override public void onAnimationEnd(Animator animation) {
        if (isShow) {
          return;
        }
        clearAnimation();
        ViewUtils.setViewVisibility(PlayerMiniControllerBar.this, View.INVISIBLE);
      }

      @Override public void onAnimationCancel(Animator animation) {
        clearAnimation();
      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.setDuration(500);
    animatorSet.start();
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // A drag only moves the label; the seek waits for the touch to lift. Progress set by code, on
    // each tick, re-syncs the play button with the player instead.
    if (fromUser) {
      updateCurrentPositionTextView(progress);
    } else {
      updatePlayButtonState(mPlayer.isPlaying());
    }
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
    // The auto-hide is cancelled while the thumb is held, so the bar cannot slide away during a
    // drag.
    if (myHandler.hasMessages(HIDDEN_PLAYER_CONTROLLER_MSG)) {
      myHandler.removeMessages(HIDDEN_PLAYER_CONTROLLER_MSG);
    }
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    int progress = seekBar.getProgress();
    // The seek happens on release at the thumb's position, and then the auto-hide is armed again.
    mPlayer.seekTo(progress);
    myHandler.sendEmptyMessageDelayed(HIDDEN_PLAYER_CONTROLLER_MSG, mPlayerBarAnimationDuration);
  }

  @Override protected void onDetachedFromWindow() {
    // Unregisters from the player and clears every pending message, which ends both polling loops
    // and any queued hide.
    mPlayer.unRegisterPlayerStateListener(this);
    myHandler.removeCallbacksAndMessages(null);
    setVisibility(View.GONE);
    super.onDetachedFromWindow();
  }

  /**
   * Stops polling and resets the bar, the labels and the button to the start. It is also run on
   * unregister, so a bar left behind shows zero.
   */
  private void onPlayEnd() {
    stopAllTimer();
    mSeekBar.setProgress(0);
    updateCurrentPositionTextView(0);
    updatePlayButtonState(false);
  }

  public void setIsOrientationLandscape(boolean isOrientationLandscape) {
    this.isOrientationLandscape = isOrientationLandscape;
    mFullScreenModelView.setImageResource(
        this.isOrientationLandscape ? R.drawable.close_full_screen_model
            : R.drawable.full_screen_model_icon);
  }

  /**
   * Seeks straight to a position picked by a gesture elsewhere, updates the label, and queues the
   * auto-hide.
   */
  public void onGestureDragProgress(int newPosition) {
    updateCurrentPositionTextView(newPosition);
    mPlayer.seekTo(newPosition);
    myHandler.sendEmptyMessageDelayed(HIDDEN_PLAYER_CONTROLLER_MSG, mPlayerBarAnimationDuration);
  }

  //======================以下就是Handler============================================================
  private static class MyHandler extends Handler {
    /**
     * A weak reference lets a queued message outlive the view without keeping it in memory.
     */
    private WeakReference<PlayerMiniControllerBar> weakReference;

    public MyHandler(PlayerMiniControllerBar playerController) {
      weakReference = new WeakReference<>(playerController);
    }

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);

      PlayerMiniControllerBar playerController = weakReference.get();
      // If the view has been collected, the queue is cleared so no loop keeps running for it.
      if (playerController == null) {
        removeCallbacksAndMessages(null);
        return;
      }
      switch (msg.what) {
        case UPDATE_TIME_MSG:
          // Each tick queues the next one before updating, so a stopTimer or stopBufferedTimer
          // call inside the update removes the queued message and ends the loop.
          removeMessages(UPDATE_TIME_MSG);
          sendEmptyMessageDelayed(UPDATE_TIME_MSG, 1000);
          playerController.updateProgress();
          break;
        case BUFFERED_TIME_MSG:
          removeMessages(BUFFERED_TIME_MSG);
          sendEmptyMessageDelayed(BUFFERED_TIME_MSG, 1000);
          playerController.updateBuffered();
          break;
        case HIDDEN_PLAYER_CONTROLLER_MSG:
          // The auto-hide is one-shot and does not queue again.
          removeMessages(HIDDEN_PLAYER_CONTROLLER_MSG);
          playerController.showOrHidePlayerTimeLineView(false);
          break;
      }
    }
  }//end class

  public void setCurrentTvTimeView(TextView tv_current_time) {
    this.tv_current_time = tv_current_time;
  }

  public void setTotalTvTimeView(TextView tv_total_time) {
    this.tv_total_time = tv_total_time;

  }
}
