/*
 * Fills the model row holder's nine view fields, the highlight colour and the unknown-model string
 * from the row's root view. unbind later drops the view references. The simple, detailed and add
 * layout groups are all looked up together, so the row layout must contain every one of them,
 * whichever branch a row will use.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleChooseModeViewHolder_ViewBinding implements Unbinder {
    private VehicleChooseModeViewHolder target;

    public VehicleChooseModeViewHolder_ViewBinding(VehicleChooseModeViewHolder target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when an id is missing from the layout
        // or the view has the wrong class. Binding fails in the constructor, before updateData can
        // run.
        target.mVehicleModeNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
        target.mVehicleModeLevelTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_level_textView, "field 'mVehicleModeLevelTextView'", TextView.class);
        target.mVehicleChooseModeNormalView = Utils.findRequiredView(source, R.id.vehicle_choose_mode_normal_view, "field 'mVehicleChooseModeNormalView'");
        target.mVehicleChooseModeAddView = Utils.findRequiredView(source, R.id.vehicle_choose_mode_add_view, "field 'mVehicleChooseModeAddView'");
        target.mVehicleChooseModeAddTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_choose_mode_add_textView, "field 'mVehicleChooseModeAddTextView'", TextView.class);
        target.mVehicleAskPriceLayout = Utils.findRequiredView(source, R.id.vehicle_ask_price_layout, "field 'mVehicleAskPriceLayout'");
        target.mVehicleModeNameTextView1 = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView1, "field 'mVehicleModeNameTextView1'", TextView.class);
        target.mVehicleModeInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_info_textView, "field 'mVehicleModeInfoTextView'", TextView.class);
        target.mVehicleModePriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_textView, "field 'mVehicleModePriceTextView'", TextView.class);
        // The colour and string are read once per holder from the row view's context and then stay
        // fixed for every later bind.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mThemeBlueColor1 = ContextCompat.getColor(context, R.color.theme_blue_color1);
        target.unKnowModeStr = res.getString(R.string.un_know_mode);
    }

    @Override
    public void unbind() {
        VehicleChooseModeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVehicleModeNameTextView = null;
        target.mVehicleModeLevelTextView = null;
        target.mVehicleChooseModeNormalView = null;
        target.mVehicleChooseModeAddView = null;
        target.mVehicleChooseModeAddTextView = null;
        target.mVehicleAskPriceLayout = null;
        target.mVehicleModeNameTextView1 = null;
        target.mVehicleModeInfoTextView = null;
        target.mVehicleModePriceTextView = null;
    }
}
