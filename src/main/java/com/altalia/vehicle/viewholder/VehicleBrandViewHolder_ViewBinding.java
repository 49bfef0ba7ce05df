/*
 * Fills the brand row holder's view fields, colours, dimensions and string from the row's root
 * view. unbind later clears only the view references.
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

public class VehicleBrandViewHolder_ViewBinding implements Unbinder {
    private VehicleBrandViewHolder target;

    public VehicleBrandViewHolder_ViewBinding(VehicleBrandViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when a view id is missing or has the
        // wrong type, so the row layout must contain all three views.
        target.vehicleBrandCheckImage = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_check_image, "field 'vehicleBrandCheckImage'", ImageView.class);
        target.vehicleBrandLogo = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_logo, "field 'vehicleBrandLogo'", ImageView.class);
        target.vehicleBrandName = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_name, "field 'vehicleBrandName'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Colours are resolved to packed ARGB ints and dimensions to whole pixel sizes once per
        // holder, so updateData does no resource lookups for them.
        target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.mThemeBlueColor1 = ContextCompat.getColor(context, R.color.theme_blue_color1);
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.unKnowBrand = res.getString(R.string.un_know_brand);
    }

    @Override
    public void unbind() {
        VehicleBrandViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vehicleBrandCheckImage = null;
        target.vehicleBrandLogo = null;
        target.vehicleBrandName = null;

    }
}
