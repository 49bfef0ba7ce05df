/*
 * Shows the button that ends a vehicle's praise list with a review count, and opens
 * VehiclePraiseListActivity when it is tapped. The constructor styles the item view, which must
 * itself be a TextView. It uses colour, size, margin and string fields that must be bound before
 * its body runs. updateData writes the count into the title and stores the inner entry as the
 * view's tag. onClick reads that tag back for the vehicle name and series id.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.activity.VehiclePraiseListActivity;

/**
 * 车型里的口碑的child item view holder
 * 查看全部口碑
 */
public class VehiclePraiseScoreBottomButtonViewHolder extends BaseViewHolder<VehiclePraiseInnerData> implements View.OnClickListener {
    @BindDimen(R.dimen.text_size2)
    int mTextSize;
    @BindColor(R.color.theme_color)
    int mThemeColor;
    @BindString(R.string.look_up_all_praise_str)
    String mTitleStr;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mMargin;
    @BindDimen(R.dimen.standard_margin)
    int mXMargin;
    /**
     * onClick returns early whenever check() reports true, which drops repeated taps.
     */
    private AntiShake antiShake = new AntiShake();

    public VehiclePraiseScoreBottomButtonViewHolder(View itemView) {
        super(itemView);
        TextView textView = (TextView) itemView;
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(mThemeColor);
        // Pixel units are used because the binding reads mTextSize with getDimensionPixelSize;
        // scaled units would size it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(mMargin, mMargin, mMargin, mMargin);

        // The params are edited in place and cast to MarginLayoutParams, so the parent must supply
        // margin-capable params. Width fills the parent and all four margins equal mXMargin.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = mXMargin;
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = mXMargin;
        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = mXMargin;
        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = mXMargin;
        textView.setBackgroundResource(R.drawable.theme_color_4_round_stroke_rect);
    }

    @Override
    public void updateData(VehiclePraiseInnerData vehiclePraiseInnerData, int currentPosition) {
        super.updateData(vehiclePraiseInnerData, currentPosition);
        VehiclePraiseDetailData vehiclePraiseDetailData = vehiclePraiseInnerData.vehiclePraiseDetailData;
        // A null detail shows a count of 0.
        int count = vehiclePraiseDetailData != null ? vehiclePraiseDetailData.getCount() : 0;
        TextView textView = (TextView) itemView;
        textView.setText(StringUtils.format(mTitleStr, String.valueOf(count)));
        textView.setTag(vehiclePraiseInnerData);
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View v) {
        if (antiShake.check()) {//防抖处理
            return;
        }
        // The intent starts from the manager's current activity, not from the view's own context.
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        VehiclePraiseInnerData data = (VehiclePraiseInnerData) v.getTag();
        Intent intent = new Intent(activity, VehiclePraiseListActivity.class);
        intent.putExtra("vehicle_praise_title_extra", data.vehicleName);
        VehiclePraiseDetailData vehiclePraiseDetailData = data.vehiclePraiseDetailData;
        // series_id is added only when detail exists, while the title extra is always set.
        if (vehiclePraiseDetailData != null) {
            intent.putExtra("series_id", vehiclePraiseDetailData.getRv_id());
        }
        activity.startActivity(intent);
    }
}
