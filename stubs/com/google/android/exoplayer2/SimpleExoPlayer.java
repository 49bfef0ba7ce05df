// Stand-in for ExoPlayer's SimpleExoPlayer. Nothing is decoded or drawn: it keeps the play
// request, volume and position (following the clock while playing is requested), tells its
// listeners of each change of the play request, and ends in the idle state when stopped.
package com.google.android.exoplayer2;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private long basePosition;
    private long playingSince;

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        basePosition = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        playWhenReady = play;
        for (Player.Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public long getCurrentPosition() {
        if (playWhenReady && playbackState == STATE_READY) {
            return basePosition + (SystemClock.uptimeMillis() - playingSince);
        }
        return basePosition;
    }

    /** Unknown: nothing is loaded, so there is no duration to report. */
    public long getDuration() {
        return -9223372036854775807L;
    }

    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, positionMs);
        playingSince = SystemClock.uptimeMillis();
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void stop() {
        basePosition = getCurrentPosition();
        playbackState = STATE_IDLE;
    }

    public void release() {
        listeners.clear();
        playbackState = STATE_IDLE;
    }
}
