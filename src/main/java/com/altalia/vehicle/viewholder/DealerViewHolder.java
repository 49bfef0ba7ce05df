/*
 * Row holder for one dealer offering a vehicle mode. Each bind fills name, formatted price and
 * address, shows a phone status marker only for items flagged 1, and wires three taps: the phone
 * area dials the dealer's consult number, the ask-price label opens the consult price screen for
 * the mode id given at construction, and the row opens the dealer's home screen. Every handler
 * reads the dealer from its view's tag and starts screens from the activity the manager reports as
 * current.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;
import com.altalia.vehicle.activity.VehicleDealerHomeActivity;

public class DealerViewHolder extends BaseViewHolder<VehicleDealerInfoData> {
    @BindView(R.id.vehicle_mode_dealer_name_textView)
    TextView mDealerNameTextView;
    @BindView(R.id.vehicle_mode_dealer_price_textView)
    TextView mDealerPriceTextView;
    @BindView(R.id.vehicle_mode_dealer_address_textView)
    TextView mDealerAddressTextView;
    @BindView(R.id.vehicle_mode_dealer_phone_layout)
    View mDealerPhoneLayout;
    @BindView(R.id.vehicle_mode_dealer_phone_textView)
    TextView mDealerPhoneTextView;
    @BindView(R.id.vehicle_mode_dealer_phone_status_imageView)
    View mDealerPhoneStatusImageView;
    @BindView(R.id.vehicle_mode_dealer_ask_price_textView)
    TextView mDealerAskPriceTextView;

    @BindString(R.string.vehicle_price_fixed_str)
    String mPriceStr;

    /**
     * Fixed per holder and passed on with every ask-price request.
     */
    private String modeId;

    public DealerViewHolder(View itemView, String modeId) {
        super(itemView);
       this.modeId = modeId;
    }

    @Override
    public void updateData(VehicleDealerInfoData data, int position) {
        super.updateData(data, position);

        FontsUtils.getInstance().setMediumTypeface(mDealerPhoneTextView);
        mDealerNameTextView.setText(data.getName());
        // Any price, including an empty one, is inserted into the price template.
        mDealerPriceTextView.setText(String.format(mPriceStr, data.getPrice()));
        FontsUtils.getInstance().setMediumTypeface(mDealerPriceTextView);
        mDealerAddressTextView.setText(data.getAddress());

        // Only a flag of exactly 1 shows the marker; 0 or any other value hides it with GONE, so
        // it takes no space.
        ViewUtils.setViewVisibility(mDealerPhoneStatusImageView, data.getIs_all_consult() == 1 ? View.VISIBLE : View.GONE);

        mDealerPhoneLayout.setTag(data);
        mDealerPhoneLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleDealerInfoData consultData = (VehicleDealerInfoData) v.getTag();
                // The number comes from the tagged item, so it belongs to the dealer bound most
                // recently to this view.
                DeviceUtils.callPhone(CustomerActivityManager.getInstance().getCurrentActivity(),consultData.getConsult_tel());
            }
        });
        FontsUtils.getInstance().setMediumTypeface(mDealerAskPriceTextView);
        mDealerAskPriceTextView.setTag(data);
        mDealerAskPriceTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleDealerInfoData consultData = (VehicleDealerInfoData) v.getTag();

                BaseActivity baseActivity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
                // The current activity is cast to BaseActivity and marked with jump type 2 before
                // the new screen starts.
                baseActivity.setPageJumpType(2);

                Intent intent = new Intent(baseActivity, VehicleConsultPriceActivity.class);
                intent.putExtra("mode_id",modeId);
                // Both extras go with the request: the holder's mode id and the tapped dealer's
                // id.
                intent.putExtra("vehicle_dealer_id",consultData.getId());
                baseActivity.startActivity(intent);
            }
        });

        itemView.setTag(data);
        // A plain click listener, so unlike the two inner handlers this one is not debounced.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleDealerInfoData consultData = (VehicleDealerInfoData) v.getTag();

                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, VehicleDealerHomeActivity.class);
                intent.putExtra("vehicle_dealer_id",consultData.getId());
                activity.startActivity(intent);

            }
        });
    }
}
