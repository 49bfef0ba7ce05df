/*
 * Wires a UsedCarMyCollectViewHolder to its item view. The constructor looks up each view field by
 * id and resolves two colors and one pixel dimension from the view's context. unbind later drops
 * the view references. It can run once per binding.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.SwipeMenuLayout;

public class UsedCarMyCollectViewHolder_ViewBinding implements Unbinder {

    private UsedCarMyCollectViewHolder target;

    public UsedCarMyCollectViewHolder_ViewBinding(UsedCarMyCollectViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so the layout and the fields must match.
        target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
        target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'mDeleteView'", TextView.class);

        // vehicleLayout is typed View, so no cast check is needed here.
        target.vehicleLayout = Utils.findRequiredView(source, R.id.vehicle_layout, "field 'vehicleLayout'");
        target.vehiclePosterView = Utils.findRequiredViewAsType(source, R.id.vehicle_poster_view, "field 'vehiclePosterView'", ImageView.class);
        target.soldStatusView = Utils.findRequiredViewAsType(source, R.id.sold_status_view, "field 'soldStatusView'", TextView.class);
        target.vehicleNameView = Utils.findRequiredViewAsType(source, R.id.vehicle_name_view, "field 'vehicleNameView'", TextView.class);
        target.vehicleSoldPrice = Utils.findRequiredViewAsType(source, R.id.vehicle_sold_price, "field 'vehicleSoldPrice'", TextView.class);
        target.vehicleSoldPriceView = Utils.findRequiredViewAsType(source, R.id.vehicle_sold_price_view, "field 'vehicleSoldPriceView'", TextView.class);
        target.vehicleSoldConfigView = Utils.findRequiredViewAsType(source, R.id.vehicle_sold_config_view, "field 'vehicleSoldConfigView'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.colorLightRed = ContextCompat.getColor(context, R.color.colorLightRed);
        // getDimensionPixelSize turns the dimension into a whole pixel count for the current
        // display.
        target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);

    }

    @Override
    public void unbind() {
        UsedCarMyCollectViewHolder target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the color and size ints keep their values.
        target.mSwipeMenuLayout = null;
        target.mDeleteView = null;

        target.vehicleLayout = null;
        target.vehiclePosterView = null;
        target.soldStatusView = null;
        target.vehicleNameView = null;
        target.vehicleSoldPrice = null;
        target.vehicleSoldPriceView = null;
        target.vehicleSoldConfigView = null;

    }
}
