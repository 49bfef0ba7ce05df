/*
 * Attaches the refresh layout and recycler view fields to views found in the inflated layout, and
 * throws if either id is missing or has the wrong type. unbind sets both fields back to null, and
 * a second unbind throws because target is already cleared.
 */
package com.belrara.home.rv.camper;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class RvCamperSearchComplexFragment_ViewBinding implements Unbinder {
  private RvCamperSearchComplexFragment target;

  @UiThread
  public RvCamperSearchComplexFragment_ViewBinding(RvCamperSearchComplexFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RvCamperSearchComplexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
