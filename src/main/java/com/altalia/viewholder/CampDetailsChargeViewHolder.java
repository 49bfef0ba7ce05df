/*
 * Shows a camp's charge standard: a fixed title plus a price text derived from the camp details.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;

/**
 * 营地-详情-收费标准
 */
public final class CampDetailsChargeViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> {
    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.camp_details_recharge_textView)
    TextView mRechargeTextView;

    public CampDetailsChargeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData entity, int position) {
        super.updateData(entity, position);
        CampDetailsData campDetailsData = entity.campDetailsData;
        // Without details, the method returns and leaves the previous texts in place.
        if (campDetailsData == null) {
            return;
        }
        mTitleTextView.setText(R.string.charge_standard_str);
        String price = campDetailsData.getPrice();
        // "-2" shows the unknown string and "-1" shows the free string; any other value, null
        // included, is shown as it is. For example, a price of "-1" displays free_str.
        if ("-2".equals(price)) {
            mRechargeTextView.setText(R.string.unknown_str);
        } else if ("-1".equals(price)) {
            mRechargeTextView.setText(R.string.free_str);
        } else {
            mRechargeTextView.setText(price);
        }
    }
}
