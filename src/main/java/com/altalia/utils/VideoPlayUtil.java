/*
 * Configures CoverVideoPlayer instances for list rows and builds the transition options for
 * opening a video's detail page. initList wires the cover, the sources and a status listener that
 * toggles the row's info view. prepareDetail only produces the shared-element animation bundle.
 */
package com.altalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.altalia.player.CoverVideoPlayer;
import com.altalia.player.bean.SwitchVideoModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Sets up the inline video player of a list item, and the shared-element start of a video's
 * detail page.
 */
public final class VideoPlayUtil {
    private VideoPlayUtil() {
    }

    /**
     * The poster as the player's cover, the source (and its quality list, if any) to play, and
     * the item's info line hidden while the video plays.
     */
    public static void initList(Context context, CoverVideoPlayer player, final TextView infoView, int position,
                                String title, String url, ArrayList<SwitchVideoModel> list, String poster) {
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is a new ImageView on every call, and Glide fills it asynchronously, so the
        // image may appear after setup.
        Glide.with(context).load(poster).into(cover);
        player.setThumbImageView(cover);
        player.setSwitchUrl(url);
        player.setSwitchTitle(title);
        player.setSwitchCache(true);
        player.setSwitchList(true, list);
        player.setUp(url, true, (java.io.File) null, title);
        player.setPlayStatusListener(new CoverVideoPlayer.PlayStatusListener() {
            @Override
            public void onStart() {
                // setViewVisibility tolerates a null infoView, so rows without an info line still
                // work.
                ViewUtils.setViewVisibility(infoView, View.GONE);
            }

            @Override
            public void onComplete() {
                // Completion restores the info line hidden at start.
                ViewUtils.setViewVisibility(infoView, View.VISIBLE);
            }
        });
    }

    /** The options that carry the playing view over to the detail page, or null outside an activity. */
    public static Bundle prepareDetail(Context context, Intent intent, CoverVideoPlayer player, String src,
                                       String title, String poster) {
        // A null result lets the caller start the page without a transition, since startActivity
        // accepts null options.
        if (!(context instanceof Activity)) {
            return null;
        }
        // The player view is the shared element, and the detail layout must give its view the same
        // "video_player" transition name.
        return ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, player, "video_player").toBundle();
    }
}
