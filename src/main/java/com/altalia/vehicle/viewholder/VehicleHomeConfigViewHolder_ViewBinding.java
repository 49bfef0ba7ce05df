/*
 * Connects a VehicleHomeConfigViewHolder to its item view: the constructor looks up five required
 * child views by id and stores them in the holder's fields. It then converts ten dimension
 * resources to whole pixels and stores those as well. unbind later drops the view references and
 * the stored holder, and it may run only once per binding.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleHomeConfigViewHolder_ViewBinding implements Unbinder {
  private VehicleHomeConfigViewHolder target;

  public VehicleHomeConfigViewHolder_ViewBinding(VehicleHomeConfigViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field text only labels that error.
    target.mRecommendTitleTextView = Utils.findRequiredViewAsType(source, R.id.recommend_title_textView, "field 'mRecommendTitleTextView'", TextView.class);
    target.vehicleHomeBrandLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_home_brand_layout, "field 'vehicleHomeBrandLayout'", LinearLayout.class);
    target.vehicleHomeConfigPriceLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_home_config_price_layout, "field 'vehicleHomeConfigPriceLayout'", LinearLayout.class);
    target.vehicleHomeConfigLevelLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_home_config_level_layout, "field 'vehicleHomeConfigLevelLayout'", LinearLayout.class);
    target.vehicleConfigMoreView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_more_view, "field 'vehicleConfigMoreView'", TextView.class);

    // Dimensions are read from the resources of the view's own context, so they follow that
    // context's density and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textSize12 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.standardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
    target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.viewSize19 = res.getDimensionPixelSize(R.dimen.view_size_19);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize23 = res.getDimensionPixelSize(R.dimen.view_size_23);
    target.viewSize25 = res.getDimensionPixelSize(R.dimen.view_size_25);
    target.viewSize28 = res.getDimensionPixelSize(R.dimen.standard_xx_big_margin);
    target.viewSize34 = res.getDimensionPixelSize(R.dimen.view_size_34);
  }

  @Override
  public void unbind() {
    VehicleHomeConfigViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the pixel sizes are plain ints and keep their values.
    target.mRecommendTitleTextView = null;
    target.vehicleHomeBrandLayout = null;
    target.vehicleHomeConfigPriceLayout = null;
    target.vehicleHomeConfigLevelLayout = null;
    target.vehicleConfigMoreView = null;
  }
}
