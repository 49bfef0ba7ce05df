/*
 * Binds the fragment's RecyclerView field: the constructor finds common_recyclerView in the source
 * view and assigns it, and unbind clears both that field and the target reference.
 */
package com.altalia.vehicle.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleBrandListFragment_ViewBinding implements Unbinder {
  private VehicleBrandListFragment target;

  public VehicleBrandListFragment_ViewBinding(VehicleBrandListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleBrandListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
