/*
 * Shows one selectable location row and reports taps to the listener given at construction. The
 * label comes from a resource string, the city object or the item's own content, depending on the
 * view type. The click handler is rebuilt on each bind, so it carries that bind's item and
 * position.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarCityContentData;

public class UsedCarCityViewHolder extends BaseViewHolder<UsedCarCityContentData> {

    @BindView(R.id.city_view)
    TextView cityView;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;
    @BindString(R.string.all_country_str)
    String allCountryStr;

    private OnItemClickListener listener;
    public UsedCarCityViewHolder(View itemView,OnItemClickListener listener) {
        super(itemView);
        this.listener=listener;
    }

    @Override
    public void updateData(final UsedCarCityContentData usedCarCityContentData, int position) {
        super.updateData(usedCarCityContentData, position);
        int contentType=usedCarCityContentData.viewType;
        // 1: whole country, 3: city entry, 4: hot city entry
        if (contentType==UsedCarCityContentData.USED_CAR_LOCATION_COUNTRY_TYPE) {
            cityView.setText(allCountryStr);
        }else if (contentType==UsedCarCityContentData.USED_CAR_LOCATION_CITY_TYPE) {
            cityView.setText(usedCarCityContentData.cityData.getCity());
        }else if (contentType==UsedCarCityContentData.USED_CAR_LOCATION_PROVINCE_TYPE) {
            cityView.setText(usedCarCityContentData.content);
        }
        // A view type outside the three branches keeps the label from this view's previous bind.
        // On tap, a null listener makes the tap a no-op; otherwise the row layout, the item and
        // the bind-time position are passed on.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener==null) {
                    return;
                }
                listener.onItemClick(cityLayout, usedCarCityContentData, position);
            }
        });
    }
}
