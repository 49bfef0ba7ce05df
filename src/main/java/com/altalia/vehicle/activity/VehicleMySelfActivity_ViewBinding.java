/*
 * Binds the title ViewStub and the TabLayout into VehicleMySelfActivity and reads its colours, one
 * dimension and the two tab-title strings through the source view's Context. The one-argument
 * constructor searches the window's decor view. No click listeners are attached, so unbind only
 * nulls the two view fields and throws if it is called a second time.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.google.android.material.tabs.TabLayout;

public class VehicleMySelfActivity_ViewBinding implements Unbinder {
    private VehicleMySelfActivity target;

    public VehicleMySelfActivity_ViewBinding(VehicleMySelfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleMySelfActivity_ViewBinding(VehicleMySelfActivity target, View source) {
        this.target = target;

        // The field keeps referring to the ViewStub object even after the activity inflates it and
        // the stub leaves the hierarchy.
        target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.colorLightGray = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.viewSize40 = res.getDimensionPixelSize(R.dimen.view_size_40);
        target.mVehicleModeStr = res.getString(R.string.vehicle_mode);
        target.mVehicleDealerStr = res.getString(R.string.vehicle_dealer_str);
    }

    @Override
    public void unbind() {
        VehicleMySelfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first is what makes a repeated unbind throw IllegalStateException.
        this.target = null;

        target.mTitleMainViewStub = null;
        target.mTabLayout = null;

    }
}
