/*
 * Generated ButterKnife binder for VehicleSeriesModeViewHolder. Its constructor fills the holder's
 * annotated fields: each view is looked up by id in the source view, each color is resolved
 * through the source's context and each dimension is resolved as pixels. The holder reads these
 * fields in its own constructor, so this binding has to finish before that code runs. unbind()
 * clears the link to the holder and nulls only the view fields, and it may be called once.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altalia.main.R;

public class VehicleSeriesModeViewHolder_ViewBinding implements butterknife.Unbinder {
  private VehicleSeriesModeViewHolder target;

  /**
   * Assignments follow the annotations on the holder; an id or field added there needs a matching
   * line here and in unbind().
   */
  public VehicleSeriesModeViewHolder_ViewBinding(VehicleSeriesModeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.mVehicleModePosterImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_imageView, "field 'mVehicleModePosterImageView'", ImageView.class);
    target.mVehicleSaleStatusTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_sale_status_textView, "field 'mVehicleSaleStatusTextView'", TextView.class);
    target.mVehicleModeNameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
    // Views declared as plain View use findRequiredView, which checks only that the id exists and
    // does not cast.
    target.mVehicleDealerInfoLayout = butterknife.internal.Utils.findRequiredView(source, R.id.vehicle_dealer_info_layout, "field 'mVehicleDealerInfoLayout'");
    target.mVehicleModeDealerNameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_dealer_name_textView, "field 'mVehicleModeDealerNameTextView'", TextView.class);
    target.mVehicleModeMoreDealerTextView = butterknife.internal.Utils.findRequiredView(source, R.id.vehicle_mode_more_dealer_textView, "field 'mVehicleModeMoreDealerTextView'");
    target.mVehicleModeAskPriceTextView = butterknife.internal.Utils.findRequiredView(source, R.id.vehicle_mode_ask_price_textView, "field 'mVehicleModeAskPriceTextView'");
    target.mVehicleModePriceHintTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_hint_textView, "field 'mVehicleModePriceHintTextView'", TextView.class);
    target.mVehicleModePriceTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_textView, "field 'mVehicleModePriceTextView'", TextView.class);
    target.mVehicleModePriceUnitTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_unit_textView, "field 'mVehicleModePriceUnitTextView'", TextView.class);

    // Colors and dimensions are resolved against the item view's context, so they follow that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mGreenDarkColor = ContextCompat.getColor(context, R.color.green_dark_color);
    target.mYellowDarkColor = ContextCompat.getColor(context, R.color.yellow_dark_color);
    target.mBlueColor1 = ContextCompat.getColor(context, R.color.blue_color1);


    // getDimensionPixelSize rounds each dimension to whole pixels, which is why the holder stores
    // these as int.
    target.viewSize1 = res.getDimensionPixelSize(R.dimen.standard_ss_micro_margin);
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize67 = res.getDimensionPixelSize(R.dimen.view_size_67);
    target.viewSize96 = res.getDimensionPixelSize(R.dimen.view_size_96);


    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
  }

  @Override
  public void unbind() {
    VehicleSeriesModeViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color and dimension ints keep their values on the
    // holder.
    target.mVehicleModePosterImageView = null;
    target.mVehicleSaleStatusTextView = null;
    target.mVehicleModeNameTextView = null;
    target.mVehicleDealerInfoLayout = null;
    target.mVehicleModeDealerNameTextView = null;
    target.mVehicleModeMoreDealerTextView = null;
    target.mVehicleModeAskPriceTextView = null;
    target.mVehicleModePriceHintTextView = null;
    target.mVehicleModePriceTextView = null;
    target.mVehicleModePriceUnitTextView = null;
  }
}
