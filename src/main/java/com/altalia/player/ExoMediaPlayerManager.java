/*
 * Wraps a single ExoPlayer behind PlayerOptionsInter and relays its events to registered
 * IPlayerStateListener objects. Control calls such as start, pause, seekTo and setVolume go
 * straight to mPlayer and do nothing while it is null. ExoPlayer reports changes through the
 * Player.Listener callbacks, which map them to notify* passes; each pass asks every listener
 * whether it wants events for the current source before calling it. When playback ends or fails,
 * the player is released, but the play data is kept, so later queries still report the last
 * source. interruptPlayer and unInterruptPlayer share the isPlayerInterrupted flag to pause and
 * later resume without overriding what the user did.
 */
package com.altalia.player;

import android.text.TextUtils;
import android.view.View;

import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.EasyLog;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ExoPlayer 播放封装管理类
 */
public final class ExoMediaPlayerManager implements PlayerOptionsInter, Player.Listener {

    private static final String TAG = "ExoMediaPlayerManager";

    /**
     * The listener set via {@link #registerPlayerStateListener(IPlayerStateListener)}.
     */
    private final CopyOnWriteArraySet<IPlayerStateListener> mIPlayerStateListeners = new CopyOnWriteArraySet<>();

    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Holder idiom: the JVM initializes this class once, on the first getInstance call, so exactly
     * one manager is created, lazily and without locking.
     */
    private static class PlayerInstance {
        private static final ExoMediaPlayerManager PLAYER_MANAGER = new ExoMediaPlayerManager();
    }

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private ExoMediaPlayerManager() {
    }

    /**
     * True only between interruptPlayer pausing playback and the next pause, start or seekTo;
     * unInterruptPlayer reads it to decide whether to resume.
     */
    private boolean isPlayerInterrupted = false;

    private SimpleExoPlayer mPlayer;
    private DefaultTrackSelector trackSelector;
    private String mMediaSrc;
    private VideoPlayData mVideoPlayData;
    private WeakReference<View> mPlayerViewWeakReference;
    /**
     * Playback position in milliseconds, saved by updateResumePosition when an error occurs and
     * reset by clearResumePosition when playback ends.
     */
    private long resumePosition;

    private void initPlayer() {
    }

    public PlayerOptionsInter getPlayerInter() {
        // Returns the same singleton, typed as the control interface.
        return this;
    }

    public static ExoMediaPlayerManager getInstance() {
        return PlayerInstance.PLAYER_MANAGER;
    }

    @Override
    public void playVideo(View playerView, VideoPlayData videoPlayData) {
        // Delegates with the third argument false.
        playVideo(playerView, videoPlayData, false);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        EasyLog.d(TAG, "onLoadingChanged------------->" + "isLoading = " + isLoading);
        // Loading is reported to listeners as buffering: true starts it and false ends it.
        if (isLoading) {
            notifyBufferingStart();
        } else {
            notifyBufferingEnd();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        EasyLog.d(TAG, "onPlayerStateChanged------------->" + "playbackState = " + playbackState + "----" + "playWhenReady = " + playWhenReady);
        // Listeners hear the end before the player is released; release keeps mVideoPlayData, so
        // it can still be updated on the line after it.
        if (playbackState == Player.STATE_ENDED) {
            notifyPlayerEnd();
            clearResumePosition();
            release();
            mVideoPlayData.setNeedUpdateAfterPlay(false);
        } else if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                notifyPlayerPlaying();
            } else {
                notifyPlayerPaused();
            }
        } else if (playbackState == 6) {
            notifyBufferingStart();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        EasyLog.d(TAG, "onPlayerError------------->");
        // The position has to be saved before release(), because updateResumePosition reads
        // mPlayer and release() sets it to null.
        notifyPlayerFailed(-1, -1);
        updateResumePosition();
        release();
    }

    @Override
    public void playVideo(View playerView, VideoPlayData videoPlayData, boolean autoPlay) {
    }

    @Override
    public void switchPlayerPauseOrPlay() {
        if (mPlayer == null) {
            return;
        }
        // Toggles only the play-when-ready request, so a player that is buffering flips between
        // wanting to play and paused.
        mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
    }

    @Override
    public void switchPlayerPauseOrPlay(View playView) {
        // isPlaying reflects play-when-ready, so a player that is buffering but set to play is
        // paused here instead of started.
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * @return true if playback is requested (play-when-ready), false otherwise
     */
    @Override
    public boolean isPlaying() {
        if (mPlayer == null) {
            return false;
        }
        return mPlayer.getPlayWhenReady();
    }

    @Override
    public int getCurrentPosition() {
        if (mPlayer == null) {
            return 0;
        }
        // The long millisecond position is narrowed to int, which wraps once it passes
        // 2,147,483,647 ms, about 596 hours.
        return (int) mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (mPlayer == null) {
            return 0;
        }
        return (int) mPlayer.getDuration();
    }

    @Override
    public void pause() {
        // Clearing the flag before the null check means any explicit pause cancels a pending
        // resume from unInterruptPlayer, even when no player exists.
        isPlayerInterrupted = false;
        if (mPlayer == null) {
            return;
        }
        try {
            mPlayer.setPlayWhenReady(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        start(null);
    }

    @Override
    public void start(View playView) {
        isPlayerInterrupted = false;
        // When playback is already requested, the method returns without touching the player,
        // though the interrupt flag has already been cleared.
        if (mPlayer == null || isPlaying()) {
            return;
        }
        try {
            mPlayer.setPlayWhenReady(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int msec) {
        isPlayerInterrupted = false;
        if (mPlayer == null) {
            return;
        }
        try {
            mPlayer.seekTo(msec);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mPlayer == null) {
            return;
        }
        mPlayer.setVolume(volume);
    }

    @Override
    public float getVolume() {
        if (mPlayer == null) {
            return 0f;
        }
        return mPlayer.getVolume();
    }

    @Override
    public void stop() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.stop();
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            // The listener is removed first, so stopping and releasing the player sends no further
            // callbacks into this manager.
            mPlayer.removeListener(this);
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            trackSelector = null;
        }
        if (mPlayerViewWeakReference!= null) {
            mPlayerViewWeakReference.enqueue();
            mPlayerViewWeakReference.clear();
            mPlayerViewWeakReference = null;
        }
        // mVideoPlayData is not cleared, so getDataSource and getPlayData still return the last
        // item after a release, while isCurrentMediaSrcPlay returns false.
        mMediaSrc = null;
    }

    @Override
    public int getBufferedPosition() {
        if (mPlayer == null) {
            return 0;
        }
        return (int) mPlayer.getBufferedPosition();
    }

    @Override
    public String getDataSource() {
        if (mVideoPlayData == null) {
            return null;
        }
        return mVideoPlayData.getSrc();
    }

    @Override
    public VideoPlayData getPlayData() {
        return mVideoPlayData;
    }

    @Override
    public void registerPlayerStateListener(IPlayerStateListener listener) {
        // Adding the same listener twice has no effect, so it is notified once per event; the
        // copy-on-write set lets listeners register or unregister from inside a callback without
        // breaking the loop in progress.
        if (mIPlayerStateListeners.contains(listener)) {
            return;
        }
        mIPlayerStateListeners.add(listener);
    }

    @Override
    public void unRegisterPlayerStateListener(IPlayerStateListener listener) {
        if (mIPlayerStateListeners == null) {
            return;
        }
        if (!mIPlayerStateListeners.contains(listener)) {
            return;
        }
        mIPlayerStateListeners.remove(listener);
    }

    public boolean isCurrentMediaSrcPlay(String mediaSrc) {
        // A null or empty current source never matches. For example, with mMediaSrc null, calling
        // isCurrentMediaSrcPlay(null) returns false.
        if (TextUtils.isEmpty(mMediaSrc)) {
            return false;
        }
        return TextUtils.equals(mediaSrc, mMediaSrc);
    }

    public void updateResumePosition() {
        // Precondition: mPlayer must be non-null, as it is in onPlayerError, which calls this
        // before release().
        resumePosition = mPlayer.getCurrentPosition();
    }

    public void clearResumePosition() {
        // Sets the value to Long.MIN_VALUE + 1.
        resumePosition = -9223372036854775807L;
    }

    private void notifyPlayerPlaying() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            // Null entries are skipped. The source passed to checkNeedNotify and to the callback
            // comes from getDataSource and is null when no play data has been set.
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onPlayerPlaying(getDataSource());
        }
    }

    private void notifyPlayerPaused() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onPlayerPaused(getDataSource());
        }
    }

    private void notifyPlayerFailed(int what, int extra) {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onPlayerFailed(getDataSource(), what, extra);
        }
    }

    private void notifyPlayerEnd() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onPlayerEnd(getDataSource());
        }
    }

    private void notifyBufferingStart() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onBufferingStart(getDataSource());
        }
    }

    private void notifyBufferingEnd() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onBufferingEnd(getDataSource());
        }
    }

    private void notifySeekStart() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onSeekStart(getDataSource());
        }
    }

    private void notifySeekComplete() {
        for (IPlayerStateListener listener : mIPlayerStateListeners) {
            if (listener == null || !listener.checkNeedNotify(getDataSource())) {
                continue;
            }
            listener.onSeekComplete(getDataSource());
        }
    }

    @Override
    public void unInterruptPlayer() {
        if (mPlayer == null) {
            return;
        }
        // Resumes only when playback is stopped and interruptPlayer caused the stop; start() then
        // clears the flag, so a second call does nothing.
        if (!isPlaying() && isPlayerInterrupted) {
            start();
        }
    }

    @Override
    public void interruptPlayer() {
        if (mPlayer == null) {
            return;
        }
        if (isPlaying()) {
            // The flag is set after pause(), because pause() itself resets it to false.
            pause();
            isPlayerInterrupted = true;
        }
    }
}
