/*
 * Connects a VehicleHomeTitleViewHolder to its five header text views and routes their taps to the
 * holder's onClick. Each view is looked up, cast to TextView for the holder's field, and also kept
 * here so that unbind can detach its listener; the standard margin is read as whole pixels. unbind
 * clears the holder's fields and every listener, and throws if called again.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleHomeTitleViewHolder_ViewBinding implements Unbinder {
  private VehicleHomeTitleViewHolder target;

  /**
   * Raw references to the five clickable views, kept only so that unbind can remove their
   * listeners.
   */
  private View viewVehicleRank;

  private View viewVehicleBrand;

  private View viewVehiclePrice;

  private View viewVehicleConfig;

  private View viewVehicleMyself;

  public VehicleHomeTitleViewHolder_ViewBinding(final VehicleHomeTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then throws if the view is not a
    // TextView; each error message names the field and the method.
    view = Utils.findRequiredView(source, R.id.vehicle_rank_view, "field 'vehicleRankView' and method 'onClick'");
    target.vehicleRankView = Utils.castView(view, R.id.vehicle_rank_view, "field 'vehicleRankView'", TextView.class);
    viewVehicleRank = view;
    // The debouncing listener ignores taps that arrive too soon after a handled one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that the anonymous listener can call back into the holder.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_brand_view, "field 'vehicleBrandView' and method 'onClick'");
    target.vehicleBrandView = Utils.castView(view, R.id.vehicle_brand_view, "field 'vehicleBrandView'", TextView.class);
    viewVehicleBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_price_view, "field 'vehiclePriceView' and method 'onClick'");
    target.vehiclePriceView = Utils.castView(view, R.id.vehicle_price_view, "field 'vehiclePriceView'", TextView.class);
    viewVehiclePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_config_view, "field 'vehicleConfigView' and method 'onClick'");
    target.vehicleConfigView = Utils.castView(view, R.id.vehicle_config_view, "field 'vehicleConfigView'", TextView.class);
    viewVehicleConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_myself_view, "field 'vehicleMyselfView' and method 'onClick'");
    target.vehicleMyselfView = Utils.castView(view, R.id.vehicle_myself_view, "field 'vehicleMyselfView'", TextView.class);
    viewVehicleMyself = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The margin is rounded to whole pixels using the resources of the view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    VehicleHomeTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleRankView = null;
    target.vehicleBrandView = null;
    target.vehiclePriceView = null;
    target.vehicleConfigView = null;
    target.vehicleMyselfView = null;

    // Removing each listener lets the views drop the anonymous listeners, which hold the holder
    // through target.
    viewVehicleRank.setOnClickListener(null);
    viewVehicleRank = null;
    viewVehicleBrand.setOnClickListener(null);
    viewVehicleBrand = null;
    viewVehiclePrice.setOnClickListener(null);
    viewVehiclePrice = null;
    viewVehicleConfig.setOnClickListener(null);
    viewVehicleConfig = null;
    viewVehicleMyself.setOnClickListener(null);
    viewVehicleMyself = null;
  }
}
