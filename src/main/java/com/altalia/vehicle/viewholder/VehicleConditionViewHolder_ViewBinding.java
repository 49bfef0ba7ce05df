/*
 * Sets up the fields of a VehicleConditionViewHolder from its item view: it looks up the required
 * condition text view and reads three dimension resources as pixel sizes, and unbind later clears
 * the view reference.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleConditionViewHolder_ViewBinding implements Unbinder {
  private VehicleConditionViewHolder target;

  public VehicleConditionViewHolder_ViewBinding(VehicleConditionViewHolder target, View source) {
    this.target = target;

    // Binding fails with a message naming the field if the layout has no view with this id or the
    // view is not a TextView.
    target.conditionTextView =
        Utils.findRequiredViewAsType(source, R.id.condition_text_view, "field 'conditionTextView'",
            TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
  }

  @Override
  public void unbind() {
    VehicleConditionViewHolder target = this.target;
    // A second unbind throws. The dimension ints keep their values, since only the view reference
    // is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionTextView = null;
  }
}
