/*
 * Looks up the refresh layout and the list among a MyAFragment's views and stores them on the
 * fragment; unbind clears both fields once and throws if called again.
 */
package com.altalia.home.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class MyAFragment_ViewBinding implements Unbinder {
    private MyAFragment target;

    public MyAFragment_ViewBinding(MyAFragment target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing or its view is not of the expected class.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
