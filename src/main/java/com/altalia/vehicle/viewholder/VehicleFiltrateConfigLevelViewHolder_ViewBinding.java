/*
 * Wires the level holder's annotated fields: it looks up the text view and container under the
 * source view and copies four dimension resources into the holder as pixel sizes. unbind nulls the
 * two view fields.
 */
package com.altalia.vehicle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleFiltrateConfigLevelViewHolder_ViewBinding implements Unbinder {
  private VehicleFiltrateConfigLevelViewHolder target;

  public VehicleFiltrateConfigLevelViewHolder_ViewBinding(VehicleFiltrateConfigLevelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class.
    target.vehicleConfigLevelTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_level_textView, "field 'vehicleConfigLevelTextView'", TextView.class);
    target.vehicleConfigLevelLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_config_level_layout, "field 'vehicleConfigLevelLayout'", LinearLayout.class);
    // getDimensionPixelSize converts each dimension to whole pixels.
    Resources res = source.getContext().getResources();
    target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
  }

  @Override
  public void unbind() {
    VehicleFiltrateConfigLevelViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset; the dimension ints keep their values.
    target.vehicleConfigLevelTextView = null;
    target.vehicleConfigLevelLayout = null;
  }
}
