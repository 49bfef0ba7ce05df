/*
 * start() writes the title, the url and the poster into an Intent under the three extra keys, and
 * initView() reads them back. initView() then builds a poster thumbnail, configures the player and
 * starts playback right away. GSYVideoManager is a static manager, so the lifecycle methods pause,
 * resume and release it together with the activity.
 */
package com.altalia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.altalia.base.ui.BaseActivity;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.player.FullScreenVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one video full screen: the source url, its title and poster come from start().
 */
public class SimplePlayerActivity extends BaseActivity {
    /**
     * start() and initView() both use these keys; renaming one on only one side would make
     * initView read null.
     */
    public static final String TITLE_EXTRA = "title";
    public static final String SRC_EXTRA = "src";
    public static final String POSTER_EXTRA = "poster";

    @BindView(R.id.simple_player_videoPlayer)
    FullScreenVideoPlayer mVideoPlayer;

    public static void start(Context context, String title, String src, String poster) {
        Intent intent = new Intent(context, SimplePlayerActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(SRC_EXTRA, src);
        intent.putExtra(POSTER_EXTRA, poster);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_simple_player;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A fresh ImageView, cropped to fill, serves as the poster the player shows as its
        // thumbnail.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.displayImage(this, intent.getStringExtra(POSTER_EXTRA), thumb);
        mVideoPlayer.setThumbImageView(thumb);
        // The true argument is GSY's cache-while-playing option for this url.
        mVideoPlayer.setUp(intent.getStringExtra(SRC_EXTRA), true, intent.getStringExtra(TITLE_EXTRA));
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own back button behaves like the system back key.
                onBackPressed();
            }
        });
        // Playback begins as soon as the view is set up, without waiting for a tap.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releasing before super.onDestroy stops and frees the shared player while the activity
        // still exists, so no video keeps playing after the screen closes.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
