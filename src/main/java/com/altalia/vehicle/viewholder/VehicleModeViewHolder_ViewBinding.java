/*
 * Copies views from a row layout, plus color and dimension resources, into the fields of a
 * VehicleModeViewHolder, and later releases the view references. The constructor does every lookup
 * at once from the source view, so the holder's fields are filled as soon as binding returns.
 * unbind nulls only the view fields and can run just once per binding.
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

public class VehicleModeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private VehicleModeViewHolder target;

  public VehicleModeViewHolder_ViewBinding(VehicleModeViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when source has no view with the id or the view is not of the
    // given class, and the message names the field, so removing one of these ids from the layout
    // breaks holder creation.
    target.mVehiclePosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_imageView, "field 'mVehiclePosterImageView'", ImageView.class);
    target.mVehicleSaleStatusTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_sale_status_textView, "field 'mVehicleSaleStatusTextView'", TextView.class);
    target.mVehicleModeNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
    // Kept as a plain View, so no class check is made on the score layout.
    target.mVehicleModeScoreLayout = Utils.findRequiredView(source, R.id.vehicle_mode_score_layout, "field 'mVehicleModeScoreLayout'");
    target.mVehicleModeRatingBar = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_ratingBar, "field 'mVehicleModeRatingBar'", RatingBar.class);
    target.mVehicleModeScoreTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_score_textView, "field 'mVehicleModeScoreTextView'", TextView.class);
    target.mVehicleModeInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_info_textView, "field 'mVehicleModeInfoTextView'", TextView.class);
    target.mVehicleModePriceHintTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_hint_textView, "field 'mVehicleModePriceHintTextView'", TextView.class);
    target.mVehicleModePriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_textView, "field 'mVehicleModePriceTextView'", TextView.class);
    target.mVehicleModePriceUnitTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_unit_textView, "field 'mVehicleModePriceUnitTextView'", TextView.class);

    // Colors and sizes are resolved through the source view's context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mGreenDarkColor = ContextCompat.getColor(context, R.color.green_dark_color);
    target.mYellowDarkColor = ContextCompat.getColor(context, R.color.yellow_dark_color);
    target.mOrangeColor = ContextCompat.getColor(context, R.color.orange_color);
    target.mBlueColor1 = ContextCompat.getColor(context, R.color.blue_color1);

    // getDimensionPixelSize converts each dimension to whole pixels. The number in a field name
    // need not match its resource, e.g. viewSize6 reads standard_sss_small_margin, so check the
    // resource before changing a size.
    target.mTextSize1 = resources.getDimensionPixelSize(R.dimen.text_size1);
    target.mTextSize2 = resources.getDimensionPixelSize(R.dimen.text_size2);
    target.viewSize2 = resources.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize5 = resources.getDimensionPixelSize(R.dimen.view_size_5);
    target.viewSize6 = resources.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.viewSize67 = resources.getDimensionPixelSize(R.dimen.view_size_67);
    target.viewSize96 = resources.getDimensionPixelSize(R.dimen.view_size_96);
  }

  @Override
  public void unbind() {
    VehicleModeViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields so the binding cannot be reused.
    this.target = null;

    // Only view references are nulled; the color and size ints stay on the holder.
    target.mVehiclePosterImageView = null;
    target.mVehicleSaleStatusTextView = null;
    target.mVehicleModeNameTextView = null;
    target.mVehicleModeScoreLayout = null;
    target.mVehicleModeRatingBar = null;
    target.mVehicleModeScoreTextView = null;
    target.mVehicleModeInfoTextView = null;
    target.mVehicleModePriceHintTextView = null;
    target.mVehicleModePriceTextView = null;
    target.mVehicleModePriceUnitTextView = null;
  }
}
