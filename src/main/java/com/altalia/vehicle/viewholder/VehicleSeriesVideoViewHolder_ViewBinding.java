/*
 * Generated ButterKnife binder for VehicleSeriesVideoViewHolder. Its constructor looks up each
 * annotated view by id in the source view and resolves the two margins as pixels; the holder's
 * constructor reads these fields. unbind() drops the holder and nulls its view fields, and it may
 * be called only once.
 */
package com.altalia.vehicle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.main.R;

public class VehicleSeriesVideoViewHolder_ViewBinding implements butterknife.Unbinder {
  private VehicleSeriesVideoViewHolder target;

  /**
   * Each required lookup throws if its id is absent from source. The typed lookups also cast to
   * ImageView or TextView, and the plain View fields are only checked for presence.
   */
  public VehicleSeriesVideoViewHolder_ViewBinding(VehicleSeriesVideoViewHolder target, View source) {
    this.target = target;

    target.mVideoPosterImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_poster_imageView, "field 'mVideoPosterImageView'", ImageView.class);
    target.mVideoCoverView = butterknife.internal.Utils.findRequiredView(source, R.id.vehicle_mode_video_cover_view, "field 'mVideoCoverView'");
    target.mVideoTitleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_title_textView, "field 'mVideoTitleTextView'", TextView.class);
    target.mVideoTimeTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_time_textView, "field 'mVideoTimeTextView'", TextView.class);
    target.mBottomInfoView = butterknife.internal.Utils.findRequiredView(source, R.id.vehicle_bottom_info_view, "field 'mBottomInfoView'");
    target.mBottomNameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_name_textView, "field 'mBottomNameTextView'", TextView.class);
    target.mBottomViewerTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_viewer_textView, "field 'mBottomViewerTextView'", TextView.class);
    target.mBottomCommentTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_comment_textView, "field 'mBottomCommentTextView'", TextView.class);
    target.mBottomThumbsTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_textView, "field 'mBottomThumbsTextView'", TextView.class);
    target.mPlayerView = butterknife.internal.Utils.findRequiredView(source, R.id.vehicle_mode_video_player_imageView, "field 'mPlayerView'");

    // Dimensions are rounded to whole pixels by getDimensionPixelSize, matching the holder's int
    // fields.
    Resources res = source.getContext().getResources();
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    VehicleSeriesVideoViewHolder target = this.target;
    // target is cleared before the views, so a second call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two int margins are not reset; only view references are released.
    target.mVideoPosterImageView = null;
    target.mVideoCoverView = null;
    target.mVideoTitleTextView = null;
    target.mVideoTimeTextView = null;
    target.mBottomInfoView = null;
    target.mBottomNameTextView = null;
    target.mBottomViewerTextView = null;
    target.mBottomCommentTextView = null;
    target.mBottomThumbsTextView = null;
    target.mPlayerView = null;
  }
}
