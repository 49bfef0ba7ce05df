/*
 * Binds the ViewStub that holds the floating button and reads the two margins from dimension
 * resources on construction. Unbind clears the stub reference and then the base bindings.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListFragment_ViewBinding;
import com.altalia.main.R;

public class VehiclePraiseFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private VehiclePraiseFragment target;

  public VehiclePraiseFragment_ViewBinding(VehiclePraiseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.common_refresh_imageView_viewStub, "field 'mViewStub'", ViewStub.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts each dimension resource to a whole number of pixels.
    target.mBottomMargin = res.getDimensionPixelSize(R.dimen.standard_big_margin);
    target.mRightMargin = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
  }

  @Override
  public void unbind() {
    VehiclePraiseFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the margins are plain ints and are left as they are.
    target.mViewStub = null;

    super.unbind();
  }
}
