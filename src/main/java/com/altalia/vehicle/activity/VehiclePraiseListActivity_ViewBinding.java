/*
 * Binds two required view stubs and two pixel sizes onto a VehiclePraiseListActivity after the
 * base list bindings run, and clears the two stubs again on unbind. The one-argument constructor
 * searches the activity window's decor view.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

public class VehiclePraiseListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private VehiclePraiseListActivity target;

    public VehiclePraiseListActivity_ViewBinding(VehiclePraiseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehiclePraiseListActivity_ViewBinding(VehiclePraiseListActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a ViewStub, and
        // the quoted field name appears in that error.
        target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.standard_title_imageView_viewStub, "field 'mViewStub'", ViewStub.class);


        Context context = source.getContext();
        Resources res = context.getResources();
        target.mBottomMargin = res.getDimensionPixelSize(R.dimen.standard_big_margin);
        target.mRightMargin = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    }

    @Override
    public void unbind() {
        VehiclePraiseListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above. Only the stubs are
        // nulled, the int margins stay set, and super.unbind runs last.
        this.target = null;

        target.mTitleMainViewStub = null;
        target.mViewStub = null;

        super.unbind();
    }
}
