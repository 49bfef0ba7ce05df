/*
 * Shows one dealer row of the complex search list and opens that dealer's home screen when the row
 * is tapped. updateData() writes the dealer's name and address and stores the
 * VehicleDealerInfoData on the row layout as its tag. onViewClick(), wired up by the binding
 * class, reads that tag back, so a recycled holder acts on the item it last showed.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.AntiShake;
import com.altalia.vehicle.activity.VehicleDealerHomeActivity;

public final class SearchVehicleDealerViewHolder extends BaseViewHolder<RvCamperSearchComplexFragment.SearchComplexData> {
    @BindView(R.id.vehicle_dealer_layout)
    LinearLayout vehicleDealerLayout;
    @BindView(R.id.vehicle_dealer_name)
    TextView vehicleDealerName;
    @BindView(R.id.dealer_address)
    TextView dealerAddress;

    private AntiShake mAntiShake;

    public SearchVehicleDealerViewHolder(View itemView) {
        super(itemView);
        mAntiShake = new AntiShake();
    }

    @Override
    public void updateData(RvCamperSearchComplexFragment.SearchComplexData data, int position) {
        super.updateData(data, position);
        // data.dealerInfoData is dereferenced without a null check, so only items that carry
        // dealer data may be bound to this holder.
        final VehicleDealerInfoData dealerInfoData = data.dealerInfoData;

        vehicleDealerLayout.setTag(dealerInfoData);
        vehicleDealerName.setText(dealerInfoData.getName());
        dealerAddress.setText(dealerInfoData.getAddress());
    }

    @OnClick(R.id.vehicle_dealer_layout)
    public void onViewClick(View v) {
        // When mAntiShake.check() returns true, the tap is dropped before any lookup.
        if (mAntiShake.check()) {
            return;
        }
        VehicleDealerInfoData vehicleDealerInfoData = (VehicleDealerInfoData) v.getTag();
        // A row whose tag was never set gives null here, and the tap does nothing.
        if (null == vehicleDealerInfoData) {
            return;
        }

        // The screen is started from the current activity tracked by CustomerActivityManager, with
        // the dealer id passed under "vehicle_dealer_id".
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, VehicleDealerHomeActivity.class);
        intent.putExtra("vehicle_dealer_id", vehicleDealerInfoData.getId());
        activity.startActivity(intent);
    }
}
