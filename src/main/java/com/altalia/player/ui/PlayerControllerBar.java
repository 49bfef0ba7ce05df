/*
 * Implements a playback control strip driven by a PlayerOptionsInter: the play button toggles
 * pause or play and starts or stops the progress poll, the volume buttons step the volume by 0.1,
 * and dragging the seek bar previews a time and seeks on release. Two self-repeating Handler
 * messages poll the player once a second, one for position and duration and one for the buffered
 * position. Each poll stops itself when its value stops changing. setPlayer must come before any
 * click, seek or initPlayerController call, since those use mPlayer unchecked.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altalia.main.R;
import com.altalia.player.PlayerOptionsInter;
import com.altalia.utils.EasyLog;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Formatter;
import java.util.Locale;

public final class PlayerControllerBar extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "PlayerController";
    //播放音量
    private float mCurrentVolume = 1;
    //进度条
    private SeekBar mSeekBar;

    private TextView mCurrentPositionTextView;
    private TextView mDurationTextView;

    //播放器
    private PlayerOptionsInter mPlayer;

    public PlayerControllerBar(Context context) {
        super(context);
        initView();
        initData();
    }

    public PlayerControllerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public PlayerControllerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    public PlayerControllerBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_play_button:
                //切换播放或者暂停的状态
                mPlayer.switchPlayerPauseOrPlay();
                // Reads the state after the toggle: playing shows "pause" and starts the progress
                // poll, while paused shows "play" and stops it.
                if (mPlayer.isPlaying()) {
                    ((Button) v).setText("pause");
                    startTimer();
                } else {
                    ((Button) v).setText("play");
                    stopTimer();
                }
                break;
            case R.id.player_volume_up_button://标准音量的调整，增加或者减少0.1,如果是0.0的音量值，播放器或者就是静音了
                mCurrentVolume = mPlayer.getVolume();
                if (mCurrentVolume < 1.0f) {
                    mCurrentVolume += 0.1f;
                } else {
                    mCurrentVolume = 1.0f;
                }
                // Float steps carry error, so a sum like 0.6f + 0.1f need not be exactly 0.7;
                // rounding half-up to one decimal place snaps it back to a tenth before it reaches
                // the player.
                BigDecimal upDecimal = new BigDecimal(mCurrentVolume);
                mCurrentVolume = upDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                EasyLog.d(TAG, "up mCurrentVolume = " + mCurrentVolume);
                mPlayer.setVolume(mCurrentVolume);

                break;
            case R.id.player_volume_down_button:
                mCurrentVolume = mPlayer.getVolume();
                if (mCurrentVolume > 0.0f) {
                    mCurrentVolume -= 0.1f;
                } else {
                    mCurrentVolume = 0;
                }
                // Same one-decimal rounding as the up button, so a result near 0.39999998 becomes
                // 0.4.
                BigDecimal downDecimal = new BigDecimal(mCurrentVolume);
                mCurrentVolume = downDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                EasyLog.d(TAG, "down mCurrentVolume = " + mCurrentVolume);
                mPlayer.setVolume(mCurrentVolume);

                break;
        }
    }

    public void setPlayer(PlayerOptionsInter player) {
        this.mPlayer = player;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.player_controller_layout, this);

        findViewById(R.id.player_play_button).setOnClickListener(this);
        findViewById(R.id.player_volume_up_button).setOnClickListener(this);
        findViewById(R.id.player_volume_down_button).setOnClickListener(this);
        mSeekBar = (SeekBar) findViewById(R.id.player_progress);
        mSeekBar.setOnSeekBarChangeListener(this);

        mCurrentPositionTextView = (TextView) findViewById(R.id.player_current_position_textView);
        mDurationTextView = (TextView) findViewById(R.id.player_duration_textView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCurrentPositionTextView.getLayoutParams();
        // measure(0, 0) uses an unspecified spec, so the label reports the size of its initial
        // text. Writing that size into its layout params fixes the label's width and height for
        // later time strings.
        mCurrentPositionTextView.measure(0, 0);
        layoutParams.width = mCurrentPositionTextView.getMeasuredWidth();
        layoutParams.height = mCurrentPositionTextView.getMeasuredHeight();
    }

    private void initData() {
        myHandler = new MyHandler(this);
        formatBuilder = new StringBuilder();
        // Util.getStringForTime clears this builder and refills it through the formatter, so 65000
        // ms gives "01:05" and 3725000 ms gives "1:02:05".
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    public void initPlayerController() {
        // Sets the seek bar max to the duration, clears the buffered mark, sets progress to the
        // current position and fills the duration label.
        mSeekBar.setMax(mPlayer.getDuration());
        mSeekBar.setSecondaryProgress(0);
        mSeekBar.setProgress(mPlayer.getCurrentPosition());
        mDurationTextView.setText(Util.getStringForTime(formatBuilder, formatter, mPlayer.getDuration()));
    }

    //******************************************定义消息处理，更新进度显示
    private MyHandler myHandler;
    private long mCurrentPosition;
    private long mCurrentDuration;

    //更新进度
    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        int currentPosition = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        // When neither position nor duration moved since the last tick, as when paused, the
        // progress poll stops.
        if (mCurrentDuration == duration && mCurrentPosition == currentPosition) {//当前的进度和之前一样，不做刷新
            stopTimer();
            return;
        }
        // Both fields start at 0, so the first tick with a non-zero duration writes the duration
        // label, and later ticks skip it unless the duration changes.
        if (mCurrentDuration != duration) {//一般只会进来一次
            mDurationTextView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        }
        // Max is set before progress because SeekBar clamps progress to the current max; the
        // reverse order could pin a new position to an old, shorter duration.
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(currentPosition);
        updateCurrentPositionTextView(currentPosition);
        mCurrentPosition = currentPosition;
        mCurrentDuration = duration;
    }

    private int mCurrentBufferedPosition;

    public void updateCurrentPositionTextView(int progress) {
        mCurrentPositionTextView.setText(Util.getStringForTime(formatBuilder, formatter, progress));
    }

    //更新已缓存的进度
    public void updateBuffered() {
        if (mPlayer == null) {
            return;
        }
        int bufferedPosition = mPlayer.getBufferedPosition();
        EasyLog.d(TAG, "updateBuffered------>bufferedPosition = " + bufferedPosition + "----->" + mSeekBar.getMax());
        // Secondary progress is set before the change check, so every tick shows the latest value.
        // A first reading of 0 equals the initial field and stops the buffered poll on that tick.
        mSeekBar.setSecondaryProgress(bufferedPosition);
        if (mCurrentBufferedPosition == bufferedPosition) {//当前的缓存进度和之前一样，不做刷新
            stopBufferedTimer();
            return;
        } else {
            mCurrentBufferedPosition = bufferedPosition;
        }
    }

    //定义Handler处理视频进度更新
    public void stopTimer() {
        myHandler.removeMessages(MyHandler.UPDATE_TIME_MSG);
    }

    public void startTimer() {
        // Clearing any queued update first keeps a single self-repeating chain; two chains would
        // each reschedule themselves and refresh twice a second.
        if (myHandler.hasMessages(MyHandler.UPDATE_TIME_MSG)) {
            stopTimer();
        }
        myHandler.sendEmptyMessage(MyHandler.UPDATE_TIME_MSG);
    }

    private StringBuilder formatBuilder;
    private Formatter formatter;

    //定义Handler处理视频缓存进度进度更新
    public void startBufferedTimer() {
        // Uses the same single-chain rule as startTimer, applied to the buffered-position poll.
        if (myHandler.hasMessages(MyHandler.BUFFERED_TIME_MSG)) {
            stopBufferedTimer();
        }
        myHandler.sendEmptyMessage(MyHandler.BUFFERED_TIME_MSG);
    }

    public void stopBufferedTimer() {
        myHandler.removeMessages(MyHandler.BUFFERED_TIME_MSG);
    }

    //***********************************************SeekBar接口监听************************************************
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here, because updateProgress writes the label itself
        // after its own setProgress.
        if (fromUser) {
            updateCurrentPositionTextView(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Seeks only when the drag ends, using the bar value, which is in the player's position
        // units because max and progress come from getDuration and getCurrentPosition.
        mPlayer.seekTo(progress);
    }

    //视频进度刷新的Handler
    private static class MyHandler extends Handler {
        private static final int UPDATE_TIME_MSG = 1;
        private static final int BUFFERED_TIME_MSG = 2;
        /**
         * Holds the view weakly so queued delayed messages do not keep it alive; once it is
         * collected, the handler clears its queue and the chain ends.
         */
        private WeakReference<PlayerControllerBar> controllerBarWeakReference;

        public MyHandler(PlayerControllerBar playerControllerBar) {
            this.controllerBarWeakReference = new WeakReference<PlayerControllerBar>(playerControllerBar);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayerControllerBar playerControllerBar = controllerBarWeakReference.get();
            if (null == playerControllerBar) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (UPDATE_TIME_MSG == msg.what) {//这里定义是一秒钟刷新一次进度
                // The next tick is queued before updating, so a stopTimer call inside
                // updateProgress removes it and ends the chain; if it were queued after, the stop
                // would find nothing and polling would go on.
                sendEmptyMessageDelayed(UPDATE_TIME_MSG, 1000);
                playerControllerBar.updateProgress();
            } else if (BUFFERED_TIME_MSG == msg.what) {//这里定义是一秒钟刷新一次缓存进度
                // The same order lets stopBufferedTimer inside updateBuffered cancel the tick just
                // queued.
                sendEmptyMessageDelayed(BUFFERED_TIME_MSG, 1000);
                playerControllerBar.updateBuffered();
            }
        }
    }

}
