/*
 * Fills the view and dimension fields of a VehicleNewsViewHolder from its row view and later
 * releases the view references. Views are looked up as required, so a missing id or a view of the
 * wrong class makes binding throw with the field's name. The five pixel sizes are read from the
 * source view's resources, and unbind nulls the eight view fields and may run only once.
 */
package com.altalia.vehicle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private VehicleNewsViewHolder target;

  public VehicleNewsViewHolder_ViewBinding(VehicleNewsViewHolder target, View source) {
    this.target = target;

    // The poster layout and bottom info view are kept as plain Views, since the holder only
    // changes their layout params.
    target.mVehicleModeNewsPosterLayout = Utils.findRequiredView(source, R.id.vehicle_mode_news_poster_layout, "field 'mVehicleModeNewsPosterLayout'");
    target.mNewsPosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_news_poster_imageView, "field 'mNewsPosterImageView'", ImageView.class);
    target.mNewsTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_news_title_textView, "field 'mNewsTitleTextView'", TextView.class);
    target.mBottomInfoView = Utils.findRequiredView(source, R.id.vehicle_bottom_info_view, "field 'mBottomInfoView'");
    target.mBottomNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_name_textView, "field 'mBottomNameTextView'", TextView.class);
    target.mBottomViewerTextView = Utils.findRequiredViewAsType(source, R.id.bottom_viewer_textView, "field 'mBottomViewerTextView'", TextView.class);
    target.mBottomCommentTextView = Utils.findRequiredViewAsType(source, R.id.bottom_comment_textView, "field 'mBottomCommentTextView'", TextView.class);
    target.mBottomThumbsTextView = Utils.findRequiredViewAsType(source, R.id.bottom_thumbs_textView, "field 'mBottomThumbsTextView'", TextView.class);

    // Resources come from the source view's context, so sizes match its configuration.
    Resources resources = source.getContext().getResources();

    // These sizes feed the holder's constructor, which uses them for its Glide options, so they
    // must be set before that code runs.
    target.viewSize113 = resources.getDimensionPixelSize(R.dimen.view_size_113);
    target.viewSize75 = resources.getDimensionPixelSize(R.dimen.view_size_75);
    target.viewSize20 = resources.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize10 = resources.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize2 = resources.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
  }

  @Override
  public void unbind() {
    VehicleNewsViewHolder target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the size ints remain.
    target.mVehicleModeNewsPosterLayout = null;
    target.mNewsPosterImageView = null;
    target.mNewsTitleTextView = null;
    target.mBottomInfoView = null;
    target.mBottomNameTextView = null;
    target.mBottomViewerTextView = null;
    target.mBottomCommentTextView = null;
    target.mBottomThumbsTextView = null;
  }
}
