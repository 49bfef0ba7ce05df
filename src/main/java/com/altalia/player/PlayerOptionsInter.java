/*
 * Playback control contract implemented by ExoMediaPlayerManager, covering transport and volume,
 * millisecond positions, listener registration and an interrupt/resume pair.
 */
package com.altalia.player;

import android.view.View;

import com.altalia.response.bean.VideoPlayData;

/**
 * 播放器方法接口
 */
public interface PlayerOptionsInter {

    void switchPlayerPauseOrPlay();

    void switchPlayerPauseOrPlay(View playView);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    void pause();

    void start();

    void start(View playView);

    void seekTo(int msec);

    void setVolume(float volume);

    float getVolume();

    void stop();

    void release();

    int getBufferedPosition();

    String getDataSource();

    void registerPlayerStateListener(IPlayerStateListener listener);

    void unRegisterPlayerStateListener(IPlayerStateListener listener);

    void playVideo(View playView, VideoPlayData videoPlayData);

    void playVideo(View playView, VideoPlayData videoPlayData, boolean isReportPlayBehavior);

    /**
     * Resumes only playback that interruptPlayer paused, provided no pause, start or seekTo came
     * in between.
     */
    void unInterruptPlayer();

    void interruptPlayer();

    VideoPlayData getPlayData();

}
