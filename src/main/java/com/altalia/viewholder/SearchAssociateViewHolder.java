/*
 * Shows one search suggestion as a name and, for suggestions of view type 1, a type label. Taps on
 * the row go to the listener given at construction, along with the bound item and its position.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleSearchAssociateContentData;
import com.altalia.response.vehicle.VehicleSearchData;
import com.altalia.utils.ViewUtils;

public class SearchAssociateViewHolder extends BaseViewHolder<VehicleSearchAssociateContentData> {

    @BindView(R.id.search_associate_layout)
    RelativeLayout searchAssociateLayout;
    @BindView(R.id.search_item_name)
    TextView searchItemName;
    @BindView(R.id.search_item_type)
    TextView searchItemType;
    private OnItemClickListener onItemClickListener;

    public SearchAssociateViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(final VehicleSearchAssociateContentData vehicleSearchAssociateContentData, final int position) {
        super.updateData(vehicleSearchAssociateContentData, position);
        // The item and its vehicleSearchData must be non-null, as both are dereferenced here with
        // no check.
        VehicleSearchData vehicleSearchData = vehicleSearchAssociateContentData.vehicleSearchData;
        //name
        searchItemName.setText(vehicleSearchData.getName());
        //type
        if (vehicleSearchAssociateContentData.viewType == 1) {
            ViewUtils.setViewVisibility(searchItemType, View.VISIBLE);

        } else {
            ViewUtils.setViewVisibility(searchItemType, View.GONE);

        }
        //click
        searchAssociateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(searchAssociateLayout, vehicleSearchAssociateContentData, position);
            }
        });
    }
}
