/*
 * Row holder for a selectable dealer in an enquiry list. Each bind shows the check state, name,
 * address and a price label, and tags the row with its item. A tap does not change the view
 * itself: it posts an event on the default EventBus with the position and the opposite of the
 * bound check state, so the checkmark changes only when updateData runs again with new data.
 */
package com.altalia.vehicle.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.eb.bean.DealerClickEBData;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerInfoData;

import org.greenrobot.eventbus.EventBus;

public class DealerEnquiryViewHolder extends BaseViewHolder<VehicleDealerInfoData> {
    @BindView(R.id.dealer_layout)
    RelativeLayout dealerLayout;
    @BindView(R.id.check_image)
    ImageView checkImage;
    @BindView(R.id.dealer_name_view)
    TextView dealerNameView;
    @BindView(R.id.dealer_location_view)
    TextView dealerLocationView;
    @BindView(R.id.dealer_price_view)
    TextView dealerPriceView;

    @BindString(R.string.vehicle_price_fixed_str)
    String mPriceStr;

    public DealerEnquiryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(VehicleDealerInfoData data, final int position) {
        super.updateData(data, position);

        dealerLayout.setTag(R.id.recycler_view_item_tag,data);


        final boolean isCheck = data.isCheck();
        checkImage.setImageResource(isCheck
                ? R.drawable.checked_icon
                : R.drawable.second_unchecked_icon);

        dealerNameView.setText(data.getName());
        dealerLocationView.setText(data.getAddress());

        final String price = data.getPrice();
        // An empty price or the exact text "0.00" shows the no-value string; any other price, for
        // example "12.50", is inserted into the fixed price template.
        String priceStr = TextUtils.isEmpty(price)||TextUtils.equals(price,"0.00") ?
                mCtx.getResources().getString(R.string.have_no):String.format(mPriceStr,price);
        dealerPriceView.setText(priceStr);

        dealerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DealerClickEBData clickEBData = new DealerClickEBData();
                clickEBData.position = position;
                // Negates the state captured at bind time, so a checked row asks to be unchecked
                // and an unchecked row asks to be checked.
                clickEBData.isCheck = !isCheck;
                EventBus.getDefault().post(clickEBData);
            }
        });
    }


}
