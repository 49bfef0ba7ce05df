// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared player behind every player view.
// Nothing is decoded or drawn: it prepares the address it is given (telling its current view on
// the main thread), plays with the position following the clock, pauses, seeks and releases; a
// stream's length is unknown, so playback runs until paused or released.
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYVideoView listener;
    private String url;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long playingSince;
    private float speed = 1f;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the video of the current player view (the app calls this when its screen goes away). */
    public static void onPause() {
        GSYVideoView view = INSTANCE.listener;
        if (view != null) {
            view.onVideoPause();
        }
    }

    /** Resumes the video of the current player view. */
    public static void onResume() {
        GSYVideoView view = INSTANCE.listener;
        if (view != null) {
            view.onVideoResume();
        }
    }

    /** Releases the player; the view that had it goes back to its normal (not playing) state. */
    public static void releaseAllVideos() {
        GSYVideoView view = INSTANCE.listener;
        INSTANCE.releaseMediaPlayer();
        INSTANCE.listener = null;
        if (view != null) {
            view.onPlayerReleased();
        }
    }

    public void setListener(GSYVideoView view) {
        listener = view;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void prepare(final String url) {
        releaseMediaPlayer();
        this.url = url;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!url.equals(GSYVideoManager.this.url) || prepared) {
                    return;
                }
                prepared = true;
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = getCurrentPosition();
        playing = false;
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, positionMs);
        playingSince = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - playingSince) * speed);
    }

    public void releaseMediaPlayer() {
        url = null;
        prepared = false;
        playing = false;
        basePosition = 0;
    }
}
