/*
 * A single instance that forwards each PlayerOptionsInter call to one delegate set through
 * setupPlayerOptionsInter. Callers can hold this fixed object while the player implementation
 * behind it is chosen elsewhere. With no delegate set, queries return false, 0 or null and
 * commands do nothing, so the delegate must be set before use.
 */
package com.altalia.player;

import android.view.View;

import com.altalia.response.bean.VideoPlayData;

public final class RvMediaPlayerManager implements PlayerOptionsInter {

    private RvMediaPlayerManager() {
    }

    public static RvMediaPlayerManager getInstance() {
        return RVMediaPlayerManagerInnerClazz.RV_MEDIA_PLAYER_MANAGER;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, creating the single instance
     * lazily and exactly once.
     */
    private static class RVMediaPlayerManagerInnerClazz {
        private static final RvMediaPlayerManager RV_MEDIA_PLAYER_MANAGER = new RvMediaPlayerManager();
    }

    /**
     * Shared by all callers; replacing it neither releases the old delegate nor moves listeners
     * registered on it.
     */
    private PlayerOptionsInter mPlayerOptionsInter;

    /**
     * Accepts null, which turns every call back into a no-op.
     */
    public void setupPlayerOptionsInter(PlayerOptionsInter playerOptionsInter) {
        mPlayerOptionsInter = playerOptionsInter;
    }

    private boolean checkPlayerOptionsIsNull() {
        return mPlayerOptionsInter == null;
    }

    @Override
    public boolean isPlaying() {
        if (checkPlayerOptionsIsNull()) return false;
        return mPlayerOptionsInter.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        if (checkPlayerOptionsIsNull()) return 0;
        return mPlayerOptionsInter.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (checkPlayerOptionsIsNull()) return 0;
        return mPlayerOptionsInter.getDuration();
    }

    @Override
    public void switchPlayerPauseOrPlay() {
        if (checkPlayerOptionsIsNull()) return;
        // The no-argument overload is forwarded as is, so the delegate applies its own default
        // view.
        mPlayerOptionsInter.switchPlayerPauseOrPlay();
    }

    @Override
    public void switchPlayerPauseOrPlay(View view) {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.switchPlayerPauseOrPlay(view);
    }

    @Override
    public void pause() {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.pause();
    }

    @Override
    public void start() {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.start();
    }

    @Override
    public void start(View view) {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.start(view);
    }

    @Override
    public void seekTo(int seekTo) {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.seekTo(seekTo);
    }

    @Override
    public void setVolume(float volume) {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.setVolume(volume);
    }

    @Override
    public float getVolume() {
        if (checkPlayerOptionsIsNull()) return 0;
        return mPlayerOptionsInter.getVolume();
    }

    @Override
    public void stop() {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.stop();
    }

    @Override
    public void release() {
        if (checkPlayerOptionsIsNull()) return;
        // Forwarded as is; this object keeps the delegate reference after the delegate releases
        // its player.
        mPlayerOptionsInter.release();
    }

    @Override
    public int getBufferedPosition() {
        if (checkPlayerOptionsIsNull()) return 0;
        return mPlayerOptionsInter.getBufferedPosition();
    }

    @Override
    public String getDataSource() {
        if (checkPlayerOptionsIsNull()) return null;
        return mPlayerOptionsInter.getDataSource();
    }

    @Override
    public void registerPlayerStateListener(IPlayerStateListener iPlayerStateListener) {
        // Without a delegate the listener is dropped, not kept for one set later.
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.registerPlayerStateListener(iPlayerStateListener);
    }

    @Override
    public void unRegisterPlayerStateListener(IPlayerStateListener iPlayerStateListener) {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.unRegisterPlayerStateListener(iPlayerStateListener);
    }

    @Override
    public void playVideo(View videoView, VideoPlayData videoPlayData) {
        if (checkPlayerOptionsIsNull()) return;
        // The delegate chooses the isAutoPlaying default for this two-argument form.
        mPlayerOptionsInter.playVideo(videoView, videoPlayData);
    }

    @Override
    public void playVideo(View videoView, VideoPlayData videoPlayData, boolean isAutoPlaying) {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.playVideo(videoView, videoPlayData, isAutoPlaying);
    }

    @Override
    public void unInterruptPlayer() {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.unInterruptPlayer();

    }

    @Override
    public void interruptPlayer() {
        if (checkPlayerOptionsIsNull()) return;
        mPlayerOptionsInter.interruptPlayer();
    }

    @Override
    public VideoPlayData getPlayData() {
        // Returns null without a delegate, the same value a delegate gives when nothing has been
        // played.
        if (checkPlayerOptionsIsNull()) return null;
        return mPlayerOptionsInter.getPlayData();
    }
}
