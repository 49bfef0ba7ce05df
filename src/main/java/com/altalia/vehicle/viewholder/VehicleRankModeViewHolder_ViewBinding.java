/*
 * Fills a VehicleRankModeViewHolder's fields from one inflated item view. Each view field is
 * looked up by id inside source, and colors and pixel sizes are resolved once from source's
 * context and resources. unbind clears only the view references and can be called just once per
 * binding.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleRankModeViewHolder_ViewBinding implements Unbinder {
  /**
   * Lets unbind reach the holder. unbind sets it to null, which marks the binding as used up.
   */
  private VehicleRankModeViewHolder target;

  public VehicleRankModeViewHolder_ViewBinding(VehicleRankModeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id, and the message carries the quoted
    // field name. A layout missing any of these ids therefore fails at bind time rather than later
    // through a null field. The typed variants also check the view's class.
    target.mVehicleRankLayout = Utils.findRequiredView(source, R.id.vehicle_mode_rank_layout, "field 'mVehicleRankLayout'");
    target.mVehicleRankTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_rank_TextView, "field 'mVehicleRankTextView'", TextView.class);
    target.mVehicleRankImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_rank_imageView, "field 'mVehicleRankImageView'", ImageView.class);
    target.mVehiclePosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_imageView, "field 'mVehiclePosterImageView'", ImageView.class);
    target.mVehicleSaleStatusTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_sale_status_textView, "field 'mVehicleSaleStatusTextView'", TextView.class);
    target.mVehicleModeNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
    target.mVehicleModeRatingBar = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_ratingBar, "field 'mVehicleModeRatingBar'", RatingBar.class);
    target.mVehicleModeScoreTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_score_textView, "field 'mVehicleModeScoreTextView'", TextView.class);
    target.mVehicleModeInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_info_textView, "field 'mVehicleModeInfoTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mGreenDarkColor = ContextCompat.getColor(context, R.color.green_dark_color);
    target.mYellowDarkColor = ContextCompat.getColor(context, R.color.yellow_dark_color);
    target.mBlueColor1 = ContextCompat.getColor(context, R.color.blue_color1);
    // getDimensionPixelSize rounds the dimension to whole pixels, so these ints can go straight
    // into layout params.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize67 = res.getDimensionPixelSize(R.dimen.view_size_67);
    target.viewSize96 = res.getDimensionPixelSize(R.dimen.view_size_96);
  }

  @Override
  public void unbind() {
    VehicleRankModeViewHolder target = this.target;
    // A second unbind call arrives with target already null and throws here rather than silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The int color and size fields hold no view and keep their
    // values.
    target.mVehicleRankLayout = null;
    target.mVehicleRankTextView = null;
    target.mVehicleRankImageView = null;
    target.mVehiclePosterImageView = null;
    target.mVehicleSaleStatusTextView = null;
    target.mVehicleModeNameTextView = null;
    target.mVehicleModeRatingBar = null;
    target.mVehicleModeScoreTextView = null;
    target.mVehicleModeInfoTextView = null;
  }
}
