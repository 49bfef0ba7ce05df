/*
 * Shows search tips as poi_search_tips_item rows, each bound by a CampSearchTipsViewHolder
 * whatever its view type.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.viewholder.CampSearchTipsViewHolder;

/**
 * Extends the raw base type, so the compiler does not check what item objects it is given.
 */
public final class CampSearchTipsAdapter extends BaseRecyclerAdapter {
    public CampSearchTipsAdapter(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new CampSearchTipsViewHolder(itemView);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.poi_search_tips_item;
    }
}
