// Stand-in for the Qiniu (Pili) player SDK's media player. Nothing is decoded or drawn: it goes
// through the player's states and reports them to the listeners on the main thread, with the
// position following the clock while playing. The duration and picture size are read for local
// files (by the platform's MediaMetadataRetriever); for a stream they stay unknown (0), so it
// plays on until paused or stopped. A local file that does not exist reports an error.
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

public class PLMediaPlayer {
    /** Error code reported when the source cannot be opened. */
    private static final int ERROR_CODE_OPEN_FAILED = -2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.IDLE;
    private String dataSource;
    private long duration;
    private long basePosition;
    private long playingSince;
    private long prepareStartedAt;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private Surface surface;
    private boolean videoEnabled = true;
    private boolean bufferingEnabled;

    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnInfoListener onInfoListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnErrorListener onErrorListener;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            finishPrepare();
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.PLAYING) {
                return;
            }
            if (looping) {
                basePosition = 0;
                playingSince = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            basePosition = duration;
            state = PlayerState.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public PLMediaPlayer(Context context) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    /**
     * The flag is only stored, and this stub never calls the buffering or info listeners. The SDK
     * reports buffering progress and events such as buffering start and end through them.
     */
    public void setBufferingEnabled(boolean enabled) {
        bufferingEnabled = enabled;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * The volumes are only stored, since no sound plays here. In the SDK they set the playback
     * volume of each channel.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDataSource(String path) throws IOException {
        if (state == PlayerState.DESTROYED) {
            throw new IllegalStateException("player released");
        }
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        dataSource = path;
        duration = 0;
        basePosition = 0;
        state = PlayerState.IDLE;
    }

    public void prepareAsync() {
        if (state == PlayerState.DESTROYED || dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        state = PlayerState.PREPARING;
        prepareStartedAt = SystemClock.uptimeMillis();
        handler.post(prepareTask);
    }

    private void finishPrepare() {
        if (state != PlayerState.PREPARING) {
            return;
        }
        int width = 0;
        int height = 0;
        String localPath = localPath(dataSource);
        if (localPath != null) {
            if (!new File(localPath).isFile()) {
                state = PlayerState.ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(ERROR_CODE_OPEN_FAILED);
                }
                return;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(localPath);
                duration = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                // unreadable metadata: the duration and size stay unknown
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to release
                }
            }
        }
        state = PlayerState.PREPARED;
        if (width > 0 && height > 0 && onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(width, height);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared((int) (SystemClock.uptimeMillis() - prepareStartedAt));
        }
    }

    private static String localPath(String source) {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return source;
        }
        return "file".equals(scheme) ? uri.getPath() : null;
    }

    private static long number(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        if (state == PlayerState.COMPLETED) {
            basePosition = 0;
        } else if (state != PlayerState.PREPARED && state != PlayerState.PAUSED) {
            return;
        }
        state = PlayerState.PLAYING;
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (state != PlayerState.PLAYING) {
            return;
        }
        basePosition = getCurrentPosition();
        state = PlayerState.PAUSED;
        handler.removeCallbacks(completionTask);
    }

    public void stop() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        if (state != PlayerState.DESTROYED) {
            basePosition = 0;
            state = PlayerState.IDLE;
        }
    }

    public void seekTo(long positionMs) {
        long target = Math.max(0, positionMs);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        basePosition = target;
        if (state == PlayerState.PLAYING) {
            playingSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null && state != PlayerState.DESTROYED) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        if (duration > 0) {
            handler.postDelayed(completionTask, Math.max(0, duration - getCurrentPosition()));
        }
    }

    public long getCurrentPosition() {
        if (state != PlayerState.PLAYING) {
            return basePosition;
        }
        long position = basePosition + (SystemClock.uptimeMillis() - playingSince);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /** Bytes of stream data buffered: nothing is fetched, so none. */
    public Long getHttpBufferSize() {
        return 0L;
    }

    public void release() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        surface = null;
        state = PlayerState.DESTROYED;
    }
}
