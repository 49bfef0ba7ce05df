/*
 * Wires the annotated fields of VehicleVideoAdapter. The constructor looks up six TextViews inside
 * the given source view and resolves two dimensions to pixels through its resources, and unbind
 * clears the view references. The instance holds the target until unbind, which may run only once.
 */
package com.altalia.other.business.video.vehicleVideo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleVideoAdapter_ViewBinding implements Unbinder {
  private VehicleVideoAdapter target;

  public VehicleVideoAdapter_ViewBinding(VehicleVideoAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and names the field in the message.
    target.mVideoTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_title_textView, "field 'mVideoTitleTextView'", TextView.class);
    target.mVideoTimeTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_video_time_textView, "field 'mVideoTimeTextView'", TextView.class);
    target.mBottomNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_name_textView, "field 'mBottomNameTextView'", TextView.class);
    target.mBottomViewerTextView = Utils.findRequiredViewAsType(source, R.id.bottom_viewer_textView, "field 'mBottomViewerTextView'", TextView.class);
    target.mBottomCommentTextView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_textView, "field 'mBottomCommentTextView'", TextView.class);
    target.mBottomThumbsTextView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_textView, "field 'mBottomThumbsTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimension resources are converted to whole pixel sizes for the current display density.
    target.mImageSize = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_96_fang);
    target.viewSize15 = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_16_fang);
  }

  @Override
  public void unbind() {
    VehicleVideoAdapter target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are set to null, and the two pixel sizes stay as plain ints.
    target.mVideoTitleTextView = null;
    target.mVideoTimeTextView = null;
    target.mBottomNameTextView = null;
    target.mBottomViewerTextView = null;
    target.mBottomCommentTextView = null;
    target.mBottomThumbsTextView = null;
  }
}
