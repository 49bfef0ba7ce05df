/*
 * Row holder for the "more" link at the end of a dealer section. The item's view type picks both
 * the label and the screen a tap opens: the sold-vehicle marker leads to the sold list, any other
 * type to the hot news list. Either way the dealer id from the tagged item is passed as an extra.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerContentData;
import com.altalia.vehicle.activity.VehicleHotNewsActivity;
import com.altalia.vehicle.activity.VehicleSoldListActivity;

public class ListMoreViewHolder extends BaseViewHolder<VehicleDealerContentData> {
    @BindView(R.id.list_more_textView)
    TextView listMoreTextView;


    public ListMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(VehicleDealerContentData data, int position) {
        super.updateData(data, position);

        // Captured as final so the click handler below branches on the type seen at this bind.
        final int viewType = data.viewType;
        if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_MORE) {
            listMoreTextView.setText(R.string.view_dealer_vehicle_mode);
        } else {
            listMoreTextView.setText(R.string.view_mode_dealer_news);
        }

        listMoreTextView.setTag(data);
        listMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the tag from the bound text view, which is the same view that was clicked.
                VehicleDealerContentData dealerContentData = (VehicleDealerContentData) listMoreTextView.getTag();

                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent;
                if (viewType == VehicleDealerContentData.VEHICLE_DEALER_SOLD_MORE) {
                    intent=new Intent(activity, VehicleSoldListActivity.class);
                } else {
                    intent=new Intent(activity, VehicleHotNewsActivity.class);
                }
                intent.putExtra("vehicle_dealer_id", dealerContentData.dealerId);
                activity.startActivity(intent);

            }
        });
    }
}
