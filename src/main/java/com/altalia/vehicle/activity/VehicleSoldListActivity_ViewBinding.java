/*
 * Connects the activity's title stub field to the view with the same id inside the source view,
 * and clears that field again on unbind. Unbinding this class runs before the base unbind, so
 * subclass fields are cleared first.
 */
package com.altalia.vehicle.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

public class VehicleSoldListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private VehicleSoldListActivity target;

  public VehicleSoldListActivity_ViewBinding(VehicleSoldListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleSoldListActivity_ViewBinding(VehicleSoldListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    VehicleSoldListActivity target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleMainViewStub = null;

    super.unbind();
  }
}
