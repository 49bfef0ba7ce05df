/*
 * Shows place search results with a single row layout and a single holder type. Each holder
 * receives the click listener that is current when it is created.
 */
package com.altalia.article.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.viewholder.LocationSearchResultViewHolder;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;

/**
 * Place search results; taps go to the listener set with setOnRecycleItemClickListener, which
 * must be set before the rows are created.
 */
public class LocationSearchResultAdapter extends BaseRecyclerAdapter<LocationActivity.PoiItemData, RecyclerView.ViewHolder> {
    private OnRecycleItemClickListener mOnRecycleItemClickListener;

    public LocationSearchResultAdapter(Context context) {
        super(context);
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        mOnRecycleItemClickListener = onRecycleItemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // The listener in use is the one set at creation; holders made before a later setter call
        // keep the old value, possibly null.
        return new LocationSearchResultViewHolder(view, mOnRecycleItemClickListener);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.location_search_result_item;
    }
}
