/*
 * Generated view binding for MyQFragment. It looks up the refresh layout and RecyclerView in the
 * fragment's view and assigns them to its fields. unbind nulls both fields and throws if called a
 * second time. This binding has no click handlers, so only the two fields are set.
 */
package com.altalia.home.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class MyQFragment_ViewBinding implements Unbinder {
  private MyQFragment target;

  public MyQFragment_ViewBinding(MyQFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
