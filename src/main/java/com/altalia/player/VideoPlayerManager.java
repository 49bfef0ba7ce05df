/*
 * Static entry that hands out the shared RvMediaPlayerManager instance; getPlayer returns that
 * same object, seen only through PlayerOptionsInter.
 */
package com.altalia.player;

/**
 * The name another version of the app gives the shared video player: it is the app's
 * RvMediaPlayerManager.
 */
public final class VideoPlayerManager {
    private VideoPlayerManager() {
    }

    public static RvMediaPlayerManager getInstance() {
        return RvMediaPlayerManager.getInstance();
    }

    public static PlayerOptionsInter getPlayer() {
        return RvMediaPlayerManager.getInstance();
    }
}
