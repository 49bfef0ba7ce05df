/*
 * Keeps at most one list video playing. mPlaying remembers the player last started, and scrolling
 * stops it only once it leaves the band. On idle or firstPlay, a new player is looked for only
 * when none is playing inside the band. Both checks use inRange, which compares the player's
 * visible rectangle with the fixed rangeTop and rangeBottom.
 */
package com.altalia.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Auto-play in a video list: when scrolling stops, the first player (the view with playId) lying
 * wholly between rangeTop and rangeBottom on screen starts; a playing player that scrolls out of
 * that band is stopped.
 */
public class ScrollCalculatorHelper {
    private final int playId;
    /**
     * Band limits are in the same coordinates that getGlobalVisibleRect reports.
     */
    private final int rangeTop;
    private final int rangeBottom;
    private StandardGSYVideoPlayer mPlaying;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisible(view);
        }
    }

    /**
     * Runs on every scroll; only the playing player's position matters, not the item arguments.
     */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (mPlaying != null && !inRange(mPlaying)) {
            // Releases every player through the global manager, not only mPlaying.
            GSYVideoManager.releaseAllVideos();
            mPlaying = null;
        }
    }

    public void firstPlay(RecyclerView view) {
        playVisible(view);
    }

    private void playVisible(RecyclerView view) {
        // A video still playing inside the band is kept, so going idle after a small scroll does
        // not restart it.
        if (mPlaying != null && inRange(mPlaying)) {
            return;
        }
        // Children are visited in child order, and the first one whose playId view is a player
        // inside the band wins.
        for (int i = 0; i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (player instanceof StandardGSYVideoPlayer && inRange(player)) {
                mPlaying = (StandardGSYVideoPlayer) player;
                mPlaying.startPlayLogic();
                return;
            }
        }
    }

    private boolean inRange(View player) {
        Rect rect = new Rect();
        // A player with no visible part has no visible rectangle and never counts.
        if (!player.getGlobalVisibleRect(rect)) return false;
        // The visible rectangle is clipped, so a partly hidden player is judged by its visible
        // part only. For example, with a band of 200..1600, a rectangle of 150..900 fails and one
        // of 300..900 passes.
        return rect.top >= rangeTop && rect.bottom <= rangeBottom;
    }
}
