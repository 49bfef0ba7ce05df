/*
 * Attaches a VehicleImageModeViewHolder to its item view. The constructor finds the mode-name text
 * and the selection image by id, and fails if either is missing or has the wrong type. It then
 * reads two theme colors and two pixel sizes through the view's context. unbind detaches the
 * holder and nulls only the two view fields, so the color and size values stay set.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleImageModeViewHolder_ViewBinding implements Unbinder {
  private VehicleImageModeViewHolder target;

  public VehicleImageModeViewHolder_ViewBinding(VehicleImageModeViewHolder target, View source) {
    this.target = target;

    target.vehicleModeName = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name, "field 'vehicleModeName'", TextView.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize22 = res.getDimensionPixelSize(R.dimen.standard_xxx_margin);
  }

  @Override
  public void unbind() {
    VehicleImageModeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleModeName = null;
    target.selectImage = null;
  }
}
