/*
 * Binds the rank activity's title stub and tab layout, plus the small-margin pixel size, after the
 * base list bindings. On unbind it releases the two views. The one-argument form searches the
 * window's decor view.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;
import com.google.android.material.tabs.TabLayout;

/**
 * <p>描述：车型排行</p>
 */
public class VehicleRankActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private VehicleRankActivity target;

    public VehicleRankActivity_ViewBinding(VehicleRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleRankActivity_ViewBinding(VehicleRankActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);


        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for any nonzero
        // dimension. For example, 0.3px becomes 1.
        target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_small_margin);
    }

    @Override
    public void unbind() {
        VehicleRankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw. Only the two views are released, and
        // the base bindings go last.
        this.target = null;

        target.mTitleMainViewStub = null;
        target.mTabLayout = null;

        super.unbind();
    }
}
