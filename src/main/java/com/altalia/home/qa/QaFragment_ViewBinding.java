/*
 * Binds a QaFragment's refresh layout and recycler view from the shared common ids in its root
 * view, and fails at once if either is missing or has another type. unbind nulls both fields once
 * and throws on a second call.
 */
package com.altalia.home.qa;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class QaFragment_ViewBinding implements Unbinder {
    private QaFragment target;

    @UiThread
    public QaFragment_ViewBinding(QaFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QaFragment target = this.target;
        // Clearing the target first makes every repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
