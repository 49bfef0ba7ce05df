/*
 * Binds the title stub of VehicleDealerListActivity on top of the base list bindings, and releases
 * it in unbind().
 */
package com.altalia.vehicle.activity;

import android.view.View;
import android.view.ViewStub;
import butterknife.internal.Utils;
import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

/**
 * Binds the views of VehicleDealerListActivity; unbind() clears them once.
 */
public class VehicleDealerListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private VehicleDealerListActivity target;

  public VehicleDealerListActivity_ViewBinding(VehicleDealerListActivity target) {
    // Binds against the window's decor view, so the content view must already be set, or the
    // required stub is not found.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDealerListActivity_ViewBinding(final VehicleDealerListActivity target, View source) {
    super(target, source);
    this.target = target;
    // The field keeps the stub even after initView inflates it and it leaves the hierarchy; only
    // unbind() drops it.
    target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    VehicleDealerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleMainViewStub = null;

    // The superclass clears the base list fields after this one.
    super.unbind();
  }
}
