/*
 * Supplies configuration rows for a RecyclerView: every row, whatever its view type, is inflated
 * from vehicle_config_item and bound by a UsedCarConfigViewHolder that receives the item size
 * given to the constructor.
 */
package com.altalia.usedcar.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarConfigData;
import com.altalia.usedcar.viewholder.UsedCarConfigViewHolder;

public class ConfigsAdapter extends BaseRecyclerAdapter<UsedCarConfigData, RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to each view holder.
     */
    private int mItemSize;

    public ConfigsAdapter(Context context, int itemSize) {
        super(context);
        mItemSize = itemSize;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new UsedCarConfigViewHolder(itemView, mItemSize);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.vehicle_config_item;
    }
}
