/*
 * Binds MyCampFragment's refresh layout and RecyclerView by id under the given root view, and
 * unbind nulls both fields. There is no single-argument constructor, so the caller always supplies
 * the fragment's inflated view as the root.
 */
package com.altalia.home.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class MyCampFragment_ViewBinding implements Unbinder {
  private MyCampFragment target;

  public MyCampFragment_ViewBinding(MyCampFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCampFragment target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
