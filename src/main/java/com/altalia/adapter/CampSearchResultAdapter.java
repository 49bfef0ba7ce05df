/*
 * Shows LocationActivity.PoiItemData search results as camp_search_result_item rows, building one
 * CampSearchResultViewHolder for every view type, while item storage and binding come from
 * BaseRecyclerAdapter.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.viewholder.CampSearchResultViewHolder;

public final class CampSearchResultAdapter extends BaseRecyclerAdapter<LocationActivity.PoiItemData, RecyclerView.ViewHolder> {

    public CampSearchResultAdapter(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // The view type is ignored, so every position uses this holder.
        return new CampSearchResultViewHolder(itemView);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.camp_search_result_item;
    }
}
