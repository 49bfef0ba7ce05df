/*
 * Shows a section title row in a dealer's detail list. The constructor applies the text size, left
 * and top margins and a medium typeface once. updateData only picks the title string from the
 * item's viewType.
 */
package com.altalia.vehicle.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerContentData;
import com.altalia.utils.FontsUtils;

/**
 * @desc  4S店详情-标题
 */
public class VehicleDealerListTitleViewHolder extends BaseViewHolder<VehicleDealerContentData> {

    @BindView(R.id.common_textView)
    TextView itemTitleText;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;

    public VehicleDealerListTitleViewHolder(View itemView) {
        super(itemView);
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already yields pixels. This line
        // and the ones below read bound fields, so itemTitleText and the dimensions must be set by
        // the time super(itemView) returns.
        itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize3);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemTitleText.getLayoutParams();
        layoutParams.leftMargin = viewSize15;
        layoutParams.topMargin = viewSize10;
        FontsUtils.getInstance().setMediumTypeface(itemTitleText);
    }

    @Override
    public void updateData(VehicleDealerContentData homeListData, int position) {
        super.updateData(homeListData, position);
        // VEHICLE_DEALER_SOLD_TITLE shows the sold-vehicles title; any other viewType falls
        // through to the hot-news title.
        if(homeListData.viewType==VehicleDealerContentData.VEHICLE_DEALER_SOLD_TITLE){
            itemTitleText.setText(R.string.sold_vehicle_str);
        }
        else{
            itemTitleText.setText(R.string.hot_news_str);
        }

    }
}
