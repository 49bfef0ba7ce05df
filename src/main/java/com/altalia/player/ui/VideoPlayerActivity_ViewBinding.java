/*
 * Binds the activity's views without reflection: the constructor finds each required view by id
 * under the source view, casts it and assigns it to the activity's package-visible fields. It also
 * attaches a debouncing click listener on the back icon that forwards to onClick and reads the
 * standard margin dimension. unbind reverses this by clearing the fields and the listener, and it
 * may run only once.
 */
package com.altalia.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View view7f0b0ae0;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain all of these ids.
    target.mVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'mVideoPlayLayout'", VideoGestureRelativeLayout.class);
    target.mVideoPlayerUI = Utils.findRequiredViewAsType(source, R.id.full_screen_player, "field 'mVideoPlayerUI'", VideoPlayerUI.class);
    target.mTitleMainLayout = Utils.findRequiredView(source, R.id.title_main_layout, "field 'mTitleMainLayout'");
    target.mPlayerMiniControllerBar = Utils.findRequiredViewAsType(source, R.id.payer_mini_controllerBar, "field 'mPlayerMiniControllerBar'", PlayerMiniControllerBar.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.show_change_layout, "field 'scl'", ShowChangeLayout.class);
    target.lightLayout = Utils.findRequiredViewAsType(source, R.id.light_layout, "field 'lightLayout'", ViewGroup.class);
    target.lightPb = Utils.findRequiredViewAsType(source, R.id.light_pb, "field 'lightPb'", ProgressBar.class);
    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.volume_layout, "field 'volumeLayout'", ViewGroup.class);
    target.volumePb = Utils.findRequiredViewAsType(source, R.id.volume_pb, "field 'volumePb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    view7f0b0ae0 = view;
    // The debouncing listener drops clicks that come too close together, before AntiShake in
    // onClick filters them again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to whole pixels from the source view's resources.
    target.standardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind fails fast, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayLayout = null;
    target.mVideoPlayerUI = null;
    target.mTitleMainLayout = null;
    target.mPlayerMiniControllerBar = null;
    target.scl = null;
    target.lightLayout = null;
    target.lightPb = null;
    target.volumeLayout = null;
    target.volumePb = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view7f0b0ae0.setOnClickListener(null);
    view7f0b0ae0 = null;
  }
}
