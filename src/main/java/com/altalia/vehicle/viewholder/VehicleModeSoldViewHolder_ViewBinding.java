/*
 * Binds the order view on top of what the parent binding sets up, and releases it before handing
 * unbind on to the parent.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * @描述 车型viewHolder
 */
public class VehicleModeSoldViewHolder_ViewBinding extends VehicleModeViewHolder_ViewBinding {

  private VehicleModeSoldViewHolder target;

  public VehicleModeSoldViewHolder_ViewBinding(VehicleModeSoldViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mVehicleModeOrderView = Utils.findRequiredView(source, R.id.vehicle_mode_order_view, "field 'mVehicleModeOrderView'");
  }

  @Override
  public void unbind() {
    VehicleModeSoldViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a repeated unbind fails here; the parent unbind then clears the inherited
    // views.
    this.target = null;

    target.mVehicleModeOrderView = null;

    super.unbind();
  }
}
