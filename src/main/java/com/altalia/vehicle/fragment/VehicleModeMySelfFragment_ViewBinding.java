/*
 * Binds the fragment's empty-state view from the inflated layout on construction, and on unbind
 * clears it and then the base bindings.
 */
package com.altalia.vehicle.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListFragment_ViewBinding;
import com.altalia.main.R;

public class VehicleModeMySelfFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private VehicleModeMySelfFragment target;

  public VehicleModeMySelfFragment_ViewBinding(VehicleModeMySelfFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.mine_empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    VehicleModeMySelfFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;

    super.unbind();
  }
}
