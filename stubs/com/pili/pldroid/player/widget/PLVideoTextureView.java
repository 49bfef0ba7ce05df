// Stand-in for the Qiniu (Pili) player SDK's video view: a view that lays out empty (nothing is
// drawn) around the stand-in media player, preparing the video it is given and starting it once
// prepared if start() came first.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.IOException;

public class PLVideoTextureView extends FrameLayout {
    private PLMediaPlayer player;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnErrorListener onErrorListener;
    private AVOptions options;
    private boolean looping;
    private int displayOrientation;
    private boolean prepared;
    private boolean startWhenPrepared;
    private long seekWhenPrepared = -1;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
        if (player != null) player.setOnInfoListener(listener);
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
        if (player != null) player.setOnCompletionListener(listener);
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
        if (player != null) player.setOnVideoSizeChangedListener(listener);
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
        if (player != null) player.setOnErrorListener(listener);
    }

    /**
     * The options are stored but never given to the player, whereas the SDK view applies them when
     * it opens the video.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    /**
     * The orientation is only stored, since nothing is drawn. The SDK view rotates the picture by
     * it.
     */
    public void setDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;
    }

    public void setVideoPath(String path) {
        release();
        player = new PLMediaPlayer(getContext());
        player.setLooping(looping);
        player.setOnInfoListener(onInfoListener);
        player.setOnCompletionListener(onCompletionListener);
        player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        player.setOnErrorListener(onErrorListener);
        player.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int preparedTime) {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(preparedTime);
                }
                if (seekWhenPrepared >= 0) {
                    player.seekTo(seekWhenPrepared);
                    seekWhenPrepared = -1;
                }
                if (startWhenPrepared) {
                    player.start();
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException e) {
            if (onErrorListener != null) {
                onErrorListener.onError(-1);
            }
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (player != null && prepared) {
            player.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (player != null && prepared) {
            player.seekTo(positionMs);
        } else {
            seekWhenPrepared = positionMs;
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void stopPlayback() {
        release();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
        seekWhenPrepared = -1;
    }
}
