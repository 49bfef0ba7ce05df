/*
 * Only IndexOutOfBoundsException is caught; any other exception still propagates. The context-only
 * constructor gives a vertical, non-reversed list.
 */
package com.altalia.other.adapter.layoutmanager;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" crash RecyclerView throws when
 * the adapter's data changed without a matching notify: the layout pass is logged and skipped.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Logging under the class name keeps the swallowed error findable in logcat.
            Log.e("WrapContentLinearLayoutManager", "onLayoutChildren", e);
        }
    }
}
