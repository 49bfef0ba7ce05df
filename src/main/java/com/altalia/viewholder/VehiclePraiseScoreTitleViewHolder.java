/*
 * Shows the heading row above the full praise list. The item view itself is the title TextView,
 * styled once in the constructor. Each `updateData` fills the title template with the total praise
 * count.
 */
package com.altalia.viewholder;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;

import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.utils.StringUtils;

/**
 * 属车详情-全部评分标题
 */

public class VehiclePraiseScoreTitleViewHolder extends BaseViewHolder<VehiclePraiseInnerData> {

    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    @BindDimen(R.dimen.text_size3_1)
    int mTextSize;
    @BindDimen(R.dimen.standard_margin)
    int mMargin;
    @BindString(R.string.all_praise_title_str)
    String mTitleStr;

    /**
     * `mBlackColor`, `mTextSize` and `mMargin` are read right after `super`, so they must already
     * hold their bound resource values at that point.
     */
    public VehiclePraiseScoreTitleViewHolder(View itemView) {
        super(itemView);

        // The layout root must be a TextView, or this cast throws.
        TextView titleTextView = (TextView) itemView;
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setTextColor(mBlackColor);
        // `COMPLEX_UNIT_PX` is used because `mTextSize` is already in pixels; the default unit
        // would scale it a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        // Top padding is twice the left padding, for example a margin of 16 px gives left 16, top
        // 32, right and bottom 0.
        int margin = mMargin * 2;
        titleTextView.setPadding(mMargin, margin, 0, 0);
    }

    @Override
    public void updateData(VehiclePraiseInnerData dataBean, int position) {
        super.updateData(dataBean, position);

        VehiclePraiseDetailData vehiclePraiseDetailData = dataBean.vehiclePraiseDetailData;

        // Count defaults to 0 when the detail is missing, so the heading still renders with "0".
        int count = 0;
        if (vehiclePraiseDetailData != null) {
            count = vehiclePraiseDetailData.getCount();
        }

        TextView titleTextView = (TextView) itemView;
        titleTextView.setText(StringUtils.format(mTitleStr, String.valueOf(count)));

    }
}
