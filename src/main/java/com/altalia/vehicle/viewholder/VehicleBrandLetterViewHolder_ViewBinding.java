/*
 * Binds the letter text view of VehicleBrandLetterViewHolder by id and reads two text sizes with
 * getDimension, which returns float pixels without rounding, unlike getDimensionPixelSize. unbind
 * clears the view field and throws if it is called a second time.
 */
package com.altalia.vehicle.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleBrandLetterViewHolder_ViewBinding implements Unbinder {
    private VehicleBrandLetterViewHolder target;

    public VehicleBrandLetterViewHolder_ViewBinding(VehicleBrandLetterViewHolder target, View source) {
        this.target = target;

        target.vehicleBrandLetter = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_letter, "field 'vehicleBrandLetter'", TextView.class);

        Resources res = source.getContext().getResources();
        target.text_size1 = res.getDimension(R.dimen.text_size1);
        target.text_size3 = res.getDimension(R.dimen.text_size3);
    }

    @Override
    public void unbind() {
        VehicleBrandLetterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view field is cleared; the two size fields keep their values.
        target.vehicleBrandLetter = null;
    }
}
