/*
 * Row holder for one city entry in a city list. Each bind shows the city name from the item's
 * nested city data, stores the whole item as a tag on the row layout, and installs a click handler
 * that reports the item and its position to the listener given at construction.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.CityContentData;
import com.altalia.response.vehicle.CityData;

public class CityLocateViewHolder extends BaseViewHolder<CityContentData> {
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.city_view)
    TextView cityView;

    private OnItemClickListener onItemClickListener;

    public CityLocateViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void updateData(final CityContentData cityContentData, final int position) {
        super.updateData(cityContentData, position);
        cityLayout.setTag(R.id.recycler_view_item_tag,cityContentData);

        CityData cityData = cityContentData.cityData;

        cityView.setText(cityData.getCity());

        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then taps are ignored.
                if (onItemClickListener == null) {
                    return;
                }

                // The reported view is always the row layout, and the position is the one captured
                // at this bind.
                onItemClickListener.onItemClick(cityLayout, cityContentData, position);
            }
        });
    }
}
