/*
 * Callbacks for playback state changes, each given the media source it concerns.
 */
package com.altalia.player;

/**
 * 播放器状态监听
 */
public interface IPlayerStateListener {

    void onPlayerPreparing(String mediaSrc);

    void onPlayerPlaying(String mediaSrc);

    void onPlayerPaused(String mediaSrc);

    void onPlayerFailed(String mediaSrc, int what, int extra);

    void onPlayerEnd(String mediaSrc);

    void onBufferingStart(String mediaSrc);

    void onBufferingEnd(String mediaSrc);

    void onSeekStart(String mediaSrc);

    void onSeekComplete(String mediaSrc);

    /**
     * ExoMediaPlayerManager checks this before every event; returning false skips that event for
     * this listener.
     */
    boolean checkNeedNotify(String mediaSrc);

}
