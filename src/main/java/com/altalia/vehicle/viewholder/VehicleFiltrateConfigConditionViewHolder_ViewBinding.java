/*
 * Wires the condition holder's annotated fields: it looks up the title and container views under
 * the source view and copies six dimension resources into the holder's int fields as pixel sizes.
 * unbind nulls the two view fields.
 */
package com.altalia.vehicle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleFiltrateConfigConditionViewHolder_ViewBinding implements Unbinder {
  private VehicleFiltrateConfigConditionViewHolder target;

  public VehicleFiltrateConfigConditionViewHolder_ViewBinding(
      VehicleFiltrateConfigConditionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error.
    target.vehicleConfigConditionTitle = Utils.findRequiredViewAsType(source, R.id.vehicle_config_condition_title, "field 'vehicleConfigConditionTitle'", TextView.class);
    target.vehicleConfigConditionLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_config_condition_layout, "field 'vehicleConfigConditionLayout'", LinearLayout.class);
    // getDimensionPixelSize converts each dimension to whole pixels for the current display.
    Resources res = source.getContext().getResources();
    target.viewSize36 = res.getDimensionPixelSize(R.dimen.standard_xxx_xx_big_margin);
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    VehicleFiltrateConfigConditionViewHolder target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset; the dimension ints are primitives and keep their values.
    target.vehicleConfigConditionTitle = null;
    target.vehicleConfigConditionLayout = null;
  }
}
