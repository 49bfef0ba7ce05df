/*
 * Shows the camp's opening hours section: it sets a fixed title and fills the time text from the
 * item's campDetailsData. Without details data, nothing is changed.
 */
package com.altalia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;

public final class CampDetailsOpenUpViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> {

    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.camp_details_open_up_time_textView)
    TextView mTimeTextView;

    public CampDetailsOpenUpViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData item, int position) {
        super.updateData(item, position);
        final CampDetailsData campData = item.campDetailsData;
        if (campData == null) {
            return;
        }
        mTitleTextView.setText(R.string.camp_openTime_str);

        String openTime = campData.getOpen_time();
        // For a null or empty time, the time text keeps whatever the layout or an earlier bind
        // left in it.
        if (!TextUtils.isEmpty(openTime)) {
            mTimeTextView.setText(openTime);
        }
    }
}
