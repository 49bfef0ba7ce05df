/*
 * Full-screen variant of the GSY standard video player that uses its own layout and icons.
 * updateStartImage redraws the start button from mCurrentState, either driving an ENPlayView
 * animation or choosing one of three drawables for a plain ImageView. lockTouchLogic toggles the
 * screen lock and hides every control when locking.
 */
package com.altalia.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.altalia.main.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import moe.codeest.enviews.ENPlayView;

/**
 * 全屏播放器
 */

public class FullScreenVideoPlayer extends StandardGSYVideoPlayer {

    public FullScreenVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public FullScreenVideoPlayer(Context context) {
        super(context);
    }

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 具体播放器控件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.lib_layout_play_full_screen;
    }

    @Override
    protected void updateStartImage() {
        // The ENPlayView check comes first; a start button of any other type is left as it is.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            // Only the playing state calls play(); error and every other state call pause(), so
            // the animated button shows no separate error look.
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Playing shows the pause selector, error gets its own selector, and every other
            // state, including idle and paused, shows the play selector.
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.lib_video_click_pause_selector);
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.lib_video_click_play_selector);
            }
        }
    }

    @Override
    protected void lockTouchLogic() {
        // Unlocking only swaps the icon and clears the flag without showing the controls again,
        // while locking also hides every widget at once.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.mipmap.lib_full_screen_icon_unlock);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.mipmap.lib_full_screen_icon_locked);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

}
