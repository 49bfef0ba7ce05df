/*
 * Binds the fragment's refresh layout and RecyclerView by id when constructed, and clears both
 * fields in unbind. Both lookups are required, so a layout missing either id fails at
 * construction. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.belrara.home.rv.camper;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class RvCamperContentFragment_ViewBinding implements Unbinder {
  private RvCamperContentFragment target;

  @UiThread
  public RvCamperContentFragment_ViewBinding(RvCamperContentFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RvCamperContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
