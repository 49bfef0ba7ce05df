/*
 * Shows a dealer's name, address and consult phone number in one row, hiding the address or phone
 * view when its text is empty. A shown address opens a map with the dealer's lat, lng and address.
 * A shown phone number starts a call through DeviceUtils from the current activity. The address
 * click reads the dealer from the view's tag, while the phone click uses the number captured when
 * the row was bound.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ViewUtils;

public class BrandDetailInfoViewHolder extends BaseViewHolder<VehicleDealerInfoData> {

    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.phone_view)
    TextView phoneView;

    public BrandDetailInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(VehicleDealerInfoData itemData, int position) {
        super.updateData(itemData, position);
        nameView.setText(itemData.getName());
        FontsUtils.getInstance().setMediumTypeface(nameView);

        String address = itemData.getAddress();
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so either hides
        // the view.
        if (TextUtils.isEmpty(address)) {
            ViewUtils.setViewVisibility(addressView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(addressView, View.VISIBLE);
            addressView.setText(address);
            // Tagging the row's data lets the listener below read the dealer at click time; a
            // missing tag makes the click do nothing.
            addressView.setTag(itemData);
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VehicleDealerInfoData vehicleDealerInfoData = (VehicleDealerInfoData) v.getTag();
                    if (vehicleDealerInfoData == null) {
                        return;
                    }

                    // lat and lng are passed on as strings, with no parsing or range check.
                    String lat = vehicleDealerInfoData.getLat();
                    String lng = vehicleDealerInfoData.getLng();
                    String address = vehicleDealerInfoData.getAddress();

                    IntentUtils.JumpMapData mapData = new IntentUtils.JumpMapData();
                    mapData.lat = lat;
                    mapData.lng = lng;
                    mapData.address = address;
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpMap(mapData);
                }
            });
        }

        String consult_tel = itemData.getConsult_tel();
        if (TextUtils.isEmpty(consult_tel)) {
            ViewUtils.setViewVisibility(phoneView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(phoneView, View.VISIBLE);
            phoneView.setText(consult_tel);
            // consult_tel is effectively final and captured by the listener, so each bind installs
            // a listener holding that bind's number.
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call is placed from whichever activity CustomerActivityManager reports
                    // as current.
                    Activity attachActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                    DeviceUtils.callPhone(attachActivity, consult_tel);
                }
            });
        }
    }
}
