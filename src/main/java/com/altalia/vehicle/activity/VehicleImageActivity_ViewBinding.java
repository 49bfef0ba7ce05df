/*
 * Looks up VehicleImageActivity's required views by id inside a given root and stores them in its
 * fields, then reads three pixel dimensions and one string from resources into it; unbind later
 * nulls the view fields and can run only once.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.google.android.material.tabs.TabLayout;

public class VehicleImageActivity_ViewBinding implements Unbinder {
    private VehicleImageActivity target;

    /**
     * Binds against the activity's window decor view, so it must run after the activity's content
     * view has been set.
     */
    public VehicleImageActivity_ViewBinding(VehicleImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view has another type, naming the field in the
     * message.
     */
    public VehicleImageActivity_ViewBinding(VehicleImageActivity target, View source) {
        this.target = target;

        target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mModeRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_recycler_view, "field 'mModeRecyclerView'", RecyclerView.class);
        target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'mImageRecyclerView'", RecyclerView.class);
        target.mImageCountView = Utils.findRequiredViewAsType(source, R.id.image_count_view, "field 'mImageCountView'", TextView.class);
        target.mLoadFailTextView = Utils.findRequiredViewAsType(source, R.id.load_fail_textView, "field 'mLoadFailTextView'", TextView.class);

        // Resources come from the root view's context; these are plain values, so unbind leaves
        // them in place.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.viewSize3 = res.getDimensionPixelSize(R.dimen.standard_big_line_size);
        target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.mVehicleModeAllStr = res.getString(R.string.vehicle_mode_all);
    }

    @Override
    public void unbind() {
        VehicleImageActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
        this.target = null;

        target.mTitleMainViewStub = null;
        target.mTabLayout = null;
        target.mModeRecyclerView = null;
        target.mImageRecyclerView = null;
        target.mImageCountView = null;
        target.mLoadFailTextView = null;
    }
}
