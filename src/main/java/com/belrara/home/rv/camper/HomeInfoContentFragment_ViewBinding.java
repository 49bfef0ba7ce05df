/*
 * Fills HomeInfoContentFragment's refresh layout, list and title stub fields from views found by
 * id in a given root view, and clears them again on unbind. findRequiredViewAsType fails for an id
 * that is missing or has the wrong type. Unbinding works once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.belrara.home.rv.camper;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class HomeInfoContentFragment_ViewBinding implements Unbinder {

    private HomeInfoContentFragment target;

    @UiThread
    public HomeInfoContentFragment_ViewBinding(HomeInfoContentFragment target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleViewStub = Utils.findRequiredViewAsType(source, R.id.common_refresh_title_viewStub, "field 'mTitleViewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        HomeInfoContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTitleViewStub = null;

        this.target = null;
    }
}
