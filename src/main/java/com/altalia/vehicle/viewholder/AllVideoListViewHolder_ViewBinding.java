/*
 * Wires AllVideoListViewHolder's eleven view fields to the item view by id and reads its one
 * margin dimension as a pixel size. unbind clears those view references exactly once and throws if
 * called again.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class AllVideoListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private AllVideoListViewHolder target;

  public AllVideoListViewHolder_ViewBinding(AllVideoListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing from
    // source. The AsType calls also cast to ImageView or TextView, so a wrong widget type fails
    // here as well.
    target.mVideoPosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_poster_imageView, "field 'mVideoPosterImageView'", ImageView.class);
    target.mVideoCoverView = Utils.findRequiredView(source, R.id.vehicle_mode_video_cover_view, "field 'mVideoCoverView'");
    target.mVideoTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_title_textView, "field 'mVideoTitleTextView'", TextView.class);
    target.mVideoTimeTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_time_textView, "field 'mVideoTimeTextView'", TextView.class);
    target.mBottomInfoView = Utils.findRequiredView(source, R.id.vehicle_bottom_info_view, "field 'mBottomInfoView'");
    target.mBottomNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_name_textView, "field 'mBottomNameTextView'", TextView.class);
    target.mBottomViewerTextView = Utils.findRequiredViewAsType(source, R.id.bottom_viewer_textView, "field 'mBottomViewerTextView'", TextView.class);
    target.mBottomCommentTextView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_textView, "field 'mBottomCommentTextView'", TextView.class);
    target.mBottomThumbsTextView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_textView, "field 'mBottomThumbsTextView'", TextView.class);
    // mPlayerView and mLineView are typed as plain View, so these ids may point at any widget.
    target.mPlayerView = Utils.findRequiredView(source, R.id.vehicle_mode_video_player_imageView, "field 'mPlayerView'");
    target.mLineView = Utils.findRequiredView(source, R.id.vehicle_mode_video_bottom_line, "field 'mLineView'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read through the item view's context; getDimensionPixelSize rounds to whole pixels.
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    AllVideoListViewHolder target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // viewSize15 is not reset; only view references are released.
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
    target.mLineView = null;
  }
}
