/*
 * Binds the fragment's loading indicator, refresh layout and list to the views with matching ids
 * under the given root, failing at bind time if any is missing or has another type. unbind nulls
 * the same three fields and clears the target, so a second unbind throws IllegalStateException.
 */
package com.altalia.usedcar.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class UsedCarMyCollectFragment_ViewBinding implements Unbinder {
    private UsedCarMyCollectFragment target;

    public UsedCarMyCollectFragment_ViewBinding(UsedCarMyCollectFragment target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UsedCarMyCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
