/*
 * Wraps one PLMediaPlayer behind the PlayerOptionsInter operations and passes its callbacks on to
 * registered IPlayerStateListener objects. playVideo releases any earlier player and builds a new
 * one with this object as every callback listener. It then binds the player to a SurfaceView or
 * TextureView surface, either at once or when the surface appears, sets the source and prepares
 * asynchronously. onPrepared starts playback and seeks to the saved position. The player, the
 * current VideoPlayData and the weak SurfaceTexture reference are shared state that start, release
 * and the surface callbacks all read and replace.
 */
package com.altalia.player;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.EasyLog;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Single process-wide instance obtained through getInstance; the constructor is private, so this
 * object is the only PLMediaPlayer listener the class ever registers.
 */
public final class QiniuMediaPlayerManager implements PlayerOptionsInter, PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener, PLOnVideoSizeChangedListener, PLOnBufferingUpdateListener, PLOnErrorListener, PLOnSeekCompleteListener {

    private static final String TAG = "QiniuMediaPlayerManager";

    private QiniuMediaPlayerManager() {}

    public static QiniuMediaPlayerManager getInstance() {
        return QiniuPlayerInstance.PLAYER_MANAGER;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * lazily and exactly once, without explicit locking.
     */
    private static class QiniuPlayerInstance {
        private static final QiniuMediaPlayerManager PLAYER_MANAGER = new QiniuMediaPlayerManager();
    }

    /**
     * Null until the first playVideo and again after release or onError; each public method checks
     * it first and becomes a no-op or returns a default while it is null.
     */
    private PLMediaPlayer mMediaPlayer;

    /**
     * 播放数据
     */
    private VideoPlayData mVideoPlayData;

    /**
     * WeakReference: 内存回收机制，处理SurfaceTexture内存回收和复用
     */
    private WeakReference<SurfaceTexture> mSurfaceTextureWeakReference;

    private boolean checkPlayIsNull() {
        return mMediaPlayer == null;
    }

    @Override
    public boolean isPlaying() {
        if (checkPlayIsNull()) return false;
        // Any exception thrown by the player's isPlaying is printed and reported as not playing,
        // so callers such as switchPlayerPauseOrPlay then take the start branch.
        try {
            //方法会引起crash
            return mMediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getCurrentPosition() {
        if (checkPlayIsNull()) return 0;
        // The player's long position is narrowed to int, and 0 is returned while there is no
        // player.
        return (int) mMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (checkPlayIsNull()) return 0;
        return (int) mMediaPlayer.getDuration();
    }

    @Override
    public void switchPlayerPauseOrPlay() {
        switchPlayerPauseOrPlay(null);
    }

    @Override
    public void switchPlayerPauseOrPlay(View view) {
        if (checkPlayIsNull()) return;
        if (isPlaying()) {
            pause();
        } else {
            start(view);
        }
    }

    @Override
    public void pause() {
        //手动点击暂停，取消自动暂停
        isPlayerInterrupted = false;
        if (checkPlayIsNull()) return;
        // Listeners hear onPlayerPaused before the player actually pauses; the interrupt flag
        // above is cleared even when no player exists.
        notifyPlayerPaused();
        mMediaPlayer.pause();
    }

    @Override
    public void start() {
        start(null);
    }

    @Override
    public void start(View view) {
        //取消自动暂停
        isPlayerInterrupted = false;

        if (checkPlayIsNull()) return;
        notifyPlayerPlaying();

        // The surface is rebound only for a TextureView, and only once playVideo has tracked a
        // texture; a null view or a SurfaceView just resumes, and start runs whatever the binding
        // outcome.
        if (view != null && mSurfaceTextureWeakReference != null && view instanceof TextureView) {
            TextureView textureView = (TextureView) view;
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (surfaceTexture != null && textureView.isAvailable()) {
                if (!checkPlayIsNull()) {
                    //复用新的SurfaceTexture
                    if (mSurfaceTextureWeakReference.get() != surfaceTexture) {
                        // The view now holds a different SurfaceTexture, so the stale reference is
                        // dropped and the player gets a new Surface wrapping the current one; the
                        // same texture leaves the binding untouched.
                        mSurfaceTextureWeakReference.enqueue();
                        mSurfaceTextureWeakReference.clear();
                        mSurfaceTextureWeakReference = new WeakReference<>(surfaceTexture);
                        mMediaPlayer.setSurface(new Surface(surfaceTexture));
                    }
                }
            } else {
                // The texture is not ready yet, so binding is deferred until it becomes available;
                // setting this listener replaces any listener already on the view, including the
                // one playVideo installed.
                textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (checkPlayIsNull()) return;
                        //复用新的SurfaceTexture
                        if (mSurfaceTextureWeakReference.get() != surface) {
                            mSurfaceTextureWeakReference.enqueue();
                            mSurfaceTextureWeakReference.clear();
                            mSurfaceTextureWeakReference = new WeakReference<>(surface);
                            mMediaPlayer.setSurface(new Surface(surface));
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        // Returning false tells the TextureView not to release the SurfaceTexture
                        // itself when it is destroyed.
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }
        }
        //开始播放
        mMediaPlayer.start();
    }

    @Override
    public void seekTo(int seekTo) {
        isPlayerInterrupted = false;
        // Without a player, listeners receive onSeekComplete alone and never onSeekStart.
        if (checkPlayIsNull()) {
            notifySeekComplete();
            return;
        }
        notifySeekStart();
        // onSeekStart fires now; the matching onSeekComplete arrives later from the player's
        // callback.
        mMediaPlayer.seekTo(seekTo);
    }

    @Override
    public void setVolume(float volume) {
        if (checkPlayIsNull()) return;
        // The same level is applied to the left and right channels.
        mMediaPlayer.setVolume(volume, volume);
    }

    @Override
    public float getVolume() {
        if (checkPlayIsNull()) {
            return 0;
        }
        return 0;
    }

    @Override
    public void stop() {
        if (checkPlayIsNull()) return;
        mMediaPlayer.stop();
    }

    @Override
    public void release() {
        if (checkPlayIsNull()) return;
        // The current position is written into the play data before teardown, so a later playVideo
        // with this data, or with another item of the same src, can resume there through
        // onPrepared.
        if (mVideoPlayData != null) {
            int currentPosition = getCurrentPosition();
            mVideoPlayData.setPosition(currentPosition);
        }
        if (mSurfaceTextureWeakReference != null) {
            //置空SurfaceTexture对象和对象引用
            mSurfaceTextureWeakReference.enqueue();
            mSurfaceTextureWeakReference.clear();
            mSurfaceTextureWeakReference = null;
        }
        // Nulling the field makes every other method a no-op until the next playVideo creates a
        // player.
        mMediaPlayer.release();
        mMediaPlayer = null;

    }

    @Override
    public int getBufferedPosition() {
        if (checkPlayIsNull()) return 0;
        // Reports the player's HTTP buffer size converted to int, not a playback position.
        return mMediaPlayer.getHttpBufferSize().intValue();
    }

    @Override
    public String getDataSource() {
        if (mVideoPlayData == null) return null;
        return mVideoPlayData.getSrc();
    }

    /**
     * Notifiers iterate over a snapshot of this copy-on-write set, so a listener may register or
     * unregister during a callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<IPlayerStateListener> mIPlayerStateListeners = new CopyOnWriteArraySet<>();

    @Override
    public void registerPlayerStateListener(IPlayerStateListener iPlayerStateListener) {
        if (mIPlayerStateListeners.contains(iPlayerStateListener)) return;
        mIPlayerStateListeners.add(iPlayerStateListener);
    }

    @Override
    public void unRegisterPlayerStateListener(IPlayerStateListener iPlayerStateListener) {
        if (mIPlayerStateListeners == null) return;
        if (!mIPlayerStateListeners.contains(iPlayerStateListener)) return;
        mIPlayerStateListeners.remove(iPlayerStateListener);
    }

    @Override
    public void playVideo(View videoView, VideoPlayData videoPlayData) {
        // isAutoPlaying defaults to false, which only matters for the same-source check further
        // down.
        playVideo(videoView, videoPlayData, false);
    }

    @Override
    public void playVideo(View videoView, VideoPlayData videoPlayData, boolean isAutoPlaying) {
        // With a null view or null data, listeners get onPlayerEnd for the previous data source,
        // because mVideoPlayData is still unchanged at this point.
        if (videoView == null || videoPlayData == null) {
            notifyPlayerEnd();
            return;
        }

        String vDataSource = videoPlayData.getSrc();
        // An empty or null src returns silently, leaving any current player and its state
        // untouched.
        if (vDataSource == null || vDataSource.length() == 0) {
            return;
        }

        isPlayerInterrupted = false;

        // The old player is released directly rather than through release(), so its current
        // position is not saved on this path.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSurfaceTextureWeakReference != null) {
            //置空SurfaceTexture对象和对象引用
            mSurfaceTextureWeakReference.enqueue();
            mSurfaceTextureWeakReference.clear();
            mSurfaceTextureWeakReference = null;
        }

        // Always true after the release above, so each call gets a fresh player with this object
        // set as all seven listeners.
        if (mMediaPlayer == null) {
            mMediaPlayer = new PLMediaPlayer(videoView.getContext());
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setVideoEnabled(true);
            mMediaPlayer.setBufferingEnabled(true);
        }

        if (videoView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) videoView;
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            Surface surface = surfaceHolder.getSurface();
            // The surface is not valid yet, so a holder callback binds it when it is created and
            // unbinds it when it is destroyed; each call adds another callback, and each callback
            // acts on whichever player the field holds when it fires.
            if (surface == null || !surface.isValid()) {
                surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        if (checkPlayIsNull()) return;
                        mMediaPlayer.setSurface(holder.getSurface());
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        if (checkPlayIsNull()) return;
                        mMediaPlayer.setSurface(null);
                    }
                });
            } else {
                if (!checkPlayIsNull()) {
                    mMediaPlayer.setSurface(surface);
                }
            }
        } else if (videoView instanceof TextureView) {
            TextureView textureView = (TextureView) videoView;
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            // The reference was nulled above, so an immediate callback takes the first branch; the
            // other branches apply when start(view) has already tracked a texture before the
            // texture becomes available.
            if (surfaceTexture == null || !textureView.isAvailable()) {
                textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (checkPlayIsNull()) return;
                        if (mSurfaceTextureWeakReference == null) {
                            mSurfaceTextureWeakReference = new WeakReference<>(surface);
                            mMediaPlayer.setSurface(new Surface(surface));
                            EasyLog.d(TAG, "playVideo------------>01");
                        } else if (mSurfaceTextureWeakReference.get() != surface) {
                            mSurfaceTextureWeakReference.enqueue();
                            mSurfaceTextureWeakReference.clear();
                            mSurfaceTextureWeakReference = new WeakReference<>(surface);
                            mMediaPlayer.setSurface(new Surface(surface));
                            EasyLog.d(TAG, "playVideo------------>02");
                        } else {
                            EasyLog.d(TAG, "playVideo------------>03");
                            mMediaPlayer.setSurface(new Surface(mSurfaceTextureWeakReference.get()));
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                    }
                });
            } else {
                if (!checkPlayIsNull()) {
                    // The reference was reset a few lines above, so this synchronous path takes
                    // the first branch and binds a new Surface for the view's texture.
                    if (mSurfaceTextureWeakReference == null) {
                        mSurfaceTextureWeakReference = new WeakReference<>(surfaceTexture);
                        mMediaPlayer.setSurface(new Surface(surfaceTexture));
                        EasyLog.d(TAG, "playVideo------------>1");
                    } else if (mSurfaceTextureWeakReference.get() != surfaceTexture) {
                        mSurfaceTextureWeakReference.enqueue();
                        mSurfaceTextureWeakReference.clear();
                        mSurfaceTextureWeakReference = new WeakReference<>(surfaceTexture);
                        mMediaPlayer.setSurface(new Surface(surfaceTexture));
                        EasyLog.d(TAG, "playVideo------------>2");
                    } else {
                        EasyLog.d(TAG, "playVideo------------>3");
                        mMediaPlayer.setSurface(new Surface(mSurfaceTextureWeakReference.get()));
                    }
                }
            }
        }

        // getDataSource still reads the previous play data, which is replaced only at the end, so
        // this compares the new src with the previous one. For example, with the same src and a
        // PAUSED state, auto-play true calls start() and skips preparing, while auto-play false
        // returns without setting a source.
        PlayerState playerState = mMediaPlayer.getPlayerState();
        if (TextUtils.equals(vDataSource, getDataSource()) && (playerState == PlayerState.PAUSED || playerState == PlayerState.PLAYING)) {
            if (isPlaying()) return;
            if (!isAutoPlaying) return;
            if (playerState == PlayerState.PAUSED) {
                start();
                return;
            }
        }

        try {
            // On IOException, listeners get onPlayerEnd and mVideoPlayData keeps the previous
            // item; the new player remains created but is never prepared.
            mMediaPlayer.setDataSource(vDataSource);
        } catch (IOException e) {
            e.printStackTrace();
            notifyPlayerEnd();
            return;
        }

        // Playback starts in onPrepared when preparation completes, not here.
        mMediaPlayer.prepareAsync();

        // A different data object with the same src inherits the saved position; for example,
        // previous position 42000 is copied so onPrepared seeks there. Otherwise the previous item
        // is reset to 0, and passing the same object keeps its own position.
        if (mVideoPlayData != null && mVideoPlayData != videoPlayData) {
            if (TextUtils.equals(mVideoPlayData.getSrc(), vDataSource)) {
                int position = mVideoPlayData.getPosition();
                videoPlayData.setPosition(position);
            } else {
                mVideoPlayData.setPosition(0);
            }
        }
        mVideoPlayData = videoPlayData;

    }

    /**
     * True only after interruptPlayer paused a playing player; pause, start, seekTo and playVideo
     * all clear it, so unInterruptPlayer resumes only playback that was interrupted.
     */
    private boolean isPlayerInterrupted;

    @Override
    public void unInterruptPlayer() {
        if (checkPlayIsNull()) return;
        // Resumes only if playback was interrupted and is not already running; start() then clears
        // the flag.
        if (!isPlaying() && isPlayerInterrupted) {
            start();
        }
    }

    @Override
    public void interruptPlayer() {
        if (checkPlayIsNull()) return;
        if (isPlaying()) {
            // pause() clears the flag, so it must be set after this call or it would be lost at
            // once.
            pause();
            isPlayerInterrupted = true;
        }
    }

    @Override
    public VideoPlayData getPlayData() {
        return mVideoPlayData;
    }

    @Override
    public void onPrepared(int preparedTime) {
        // The position is applied only when positive, through the player's seekTo directly, so
        // listeners get onSeekComplete without a preceding onSeekStart.
        start();
        if (mVideoPlayData == null) return;
        int position = mVideoPlayData.getPosition();
        if (position > 0) {
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onCompletion() {
        // Resetting the position to 0 makes the next play of this item start from the beginning.
        notifyPlayerEnd();
        if (mVideoPlayData != null)
            mVideoPlayData.setPosition(0);
    }

    @Override
    public boolean onError(int errorCode) {
        // Shows the code in a toast, reports the failure with extra fixed at -1, and then tears
        // down the player through release(), so later calls are no-ops until playVideo.
        FToastUtils.toastCenter("onError " + errorCode);
        notifyPlayerFailed(errorCode, -1);
        if (mVideoPlayData != null)
            mVideoPlayData.setPosition(0);
        release();
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {
        // Only buffering start and end reach listeners; other info codes are ignored.
        switch (what) {
            case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                notifyBufferingEnd();
                break;
            case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                notifyBufferingStart();
                break;
        }
    }

    @Override
    public void onSeekComplete() {
        notifySeekComplete();
    }

    private void notifyPlayerPreparing() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onPlayerPreparing(getDataSource());
        }
    }

    /**
     * Like the other notifiers, this skips null entries and listeners whose checkNeedNotify
     * rejects the data source in mVideoPlayData at the moment of the call.
     */
    private void notifyPlayerPlaying() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onPlayerPlaying(getDataSource());
        }
    }

    private void notifyPlayerPaused() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onPlayerPaused(getDataSource());
        }
    }

    private void notifyPlayerFailed(int what, int extra) {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onPlayerFailed(getDataSource(), what, extra);
        }
    }

    private void notifyPlayerEnd() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onPlayerEnd(getDataSource());
        }
    }

    private void notifyBufferingStart() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onBufferingStart(getDataSource());
        }
    }

    private void notifyBufferingEnd() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onBufferingEnd(getDataSource());
        }
    }

    private void notifySeekStart() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onSeekStart(getDataSource());
        }
    }

    /**
     * Fired both from the player's seek callback and from seekTo when no player exists.
     */
    private void notifySeekComplete() {
        for (IPlayerStateListener iPlayerStateListener : mIPlayerStateListeners) {
            if (iPlayerStateListener == null || !iPlayerStateListener.checkNeedNotify(getDataSource()))
                continue;
            iPlayerStateListener.onSeekComplete(getDataSource());
        }
    }
}
