/*
 * Connects the price filter view holder to its item layout. The constructor looks up the two
 * required views and reads four dimension resources into the holder's fields, and unbind clears
 * the view references. findRequiredViewAsType fails when an id is missing or has the wrong type,
 * and its message names the field.
 */
package com.altalia.vehicle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleFiltrateConfigPriceViewHolder_ViewBinding implements Unbinder {
    private VehicleFiltrateConfigPriceViewHolder target;

    public VehicleFiltrateConfigPriceViewHolder_ViewBinding(VehicleFiltrateConfigPriceViewHolder target, View source) {
        this.target = target;

        target.vehicleConfigPriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_price_textView, "field 'vehicleConfigPriceTextView'", TextView.class);
        target.vehicleConfigPriceLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_config_price_layout, "field 'vehicleConfigPriceLayout'", LinearLayout.class);

        // Dimensions are read as whole pixel sizes from the item view's context.
        Resources res = source.getContext().getResources();
        target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
        target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
        target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize36 = res.getDimensionPixelSize(R.dimen.standard_xxx_xx_big_margin);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is nulled on the first. Only the view fields are
        // reset; the dimension ints keep their values.
        VehicleFiltrateConfigPriceViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vehicleConfigPriceTextView = null;
        target.vehicleConfigPriceLayout = null;
    }
}
