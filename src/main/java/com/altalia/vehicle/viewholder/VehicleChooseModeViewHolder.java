/*
 * Binds one row of a vehicle model picker. A normal row shows either a detailed info-and-price
 * layout or a simple name-and-level layout, picked by the data's fromWhere value. Any other view
 * type shows an "unknown model" entry that opens the level selection screen. Each bind switches
 * the three layout groups with visibility, so all three are set on every path and a reused holder
 * shows only one group. Row clicks go to the adapter's listener, but the unknown-model entry
 * starts an activity itself. The bottom margin for the last row comes from setBlankPadding.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.ChooseVehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.usedcar.activity.UsedCarSelectLevelActivity;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

/**
 * 车辆型号
 */
public class VehicleChooseModeViewHolder extends BaseViewHolder<ChooseVehicleModeContentData> {

    @BindView(R.id.vehicle_mode_name_textView1)
    TextView mVehicleModeNameTextView1;
    @BindView(R.id.vehicle_mode_info_textView)
    TextView mVehicleModeInfoTextView;
    @BindView(R.id.vehicle_mode_price_textView)
    TextView mVehicleModePriceTextView;
    @BindView(R.id.vehicle_ask_price_layout)
    View mVehicleAskPriceLayout;
    @BindView(R.id.vehicle_mode_name_textView)
    TextView mVehicleModeNameTextView;
    @BindView(R.id.vehicle_mode_level_textView)
    TextView mVehicleModeLevelTextView;
    @BindView(R.id.vehicle_choose_mode_normal_view)
    View mVehicleChooseModeNormalView;
    @BindView(R.id.vehicle_choose_mode_add_view)
    View mVehicleChooseModeAddView;
    @BindView(R.id.vehicle_choose_mode_add_textView)
    TextView mVehicleChooseModeAddTextView;

    @BindColor(R.color.theme_blue_color1)
    int mThemeBlueColor1;
    @BindString(R.string.un_know_mode)
    String unKnowModeStr;
    //列表最后一项的底部间距
    private int mBlankPadding;

    private OnItemClickListener onItemClickListener;

    public VehicleChooseModeViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        onItemClickListener = listener;
    }

    public void setBlankPadding(int blankPadding) {
        mBlankPadding = blankPadding;
    }

    @Override
    public void updateData(ChooseVehicleModeContentData data, int position, int listSize) {
        // Only the data and position reach the base class. listSize is used here just to find the
        // last row.
        super.updateData(data, position);
        // Both click listeners read the data back from this tag. They skip the click if the tag is
        // null.
        itemView.setTag(data);
        // viewType 1 为车型条目，其余为“未知车型”入口
        if (data.viewType == ChooseVehicleModeContentData.VEHICLE_MODE_NORMAL_TYPE) {
            // The "rv" source uses the detailed layout. Every other fromWhere value, including
            // null, takes the simple name-and-level branch.
            if("rv".equals(data.fromWhere)){
                ViewUtils.setViewVisibility(mVehicleChooseModeNormalView, View.GONE);
                ViewUtils.setViewVisibility(mVehicleChooseModeAddView, View.GONE);
                ViewUtils.setViewVisibility(mVehicleAskPriceLayout, View.VISIBLE);
                VehicleModeData vehicleModeData = data.modeData;
                mVehicleModeNameTextView1.setText(vehicleModeData.getName());
                StringBuilder info = new StringBuilder();
                String chassisName = vehicleModeData.getChassis_name();
                String peopleNum = vehicleModeData.getPeople_num();
                String transCase = vehicleModeData.getTransmission_case_type();
                String levelName = vehicleModeData.getLevel_name();
                // Parts are joined with "/", and empty chassis, transmission and level values are
                // left out. For example, chassis "A", people "5", transmission "" and level "B"
                // give "A/5/B". The people count is always added.
                if(!TextUtils.isEmpty(chassisName)){
                    info.append(chassisName).append("/");
                }
                info.append(peopleNum).append("/");
                if(!TextUtils.isEmpty(transCase)){
                    info.append(transCase).append("/");
                }
                if(!TextUtils.isEmpty(levelName)){
                    info.append(levelName);
                }
                mVehicleModeInfoTextView.setText(info.toString());
                String price1 = vehicleModeData.getPrice();
                // Empty, "0.00" and "0" all mean there is no price and show the have_no string.
                // Any other value is inserted into the vehicle_price_fixed_str format; "12.5", for
                // example, becomes that template with 12.5 filled in.
                if(!TextUtils.isEmpty(price1) && !TextUtils.equals(price1, "0.00") && !TextUtils.equals(price1, "0")){
                    String  priceStr = mCtx.getResources().getString(R.string.vehicle_price_fixed_str);
                    price1 = String.format(priceStr, price1);
                }else{
                    price1 = mCtx.getResources().getString(R.string.have_no);
                }
                mVehicleModePriceTextView.setText(price1);
            }else{
                ViewUtils.setViewVisibility(mVehicleChooseModeNormalView, View.VISIBLE);
                ViewUtils.setViewVisibility(mVehicleChooseModeAddView, View.GONE);
                ViewUtils.setViewVisibility(mVehicleAskPriceLayout, View.GONE);

                VehicleModeData vehicleModeData = data.modeData;
                mVehicleModeNameTextView.setText(vehicleModeData.getName());
                mVehicleModeLevelTextView.setText(vehicleModeData.getLevel_name());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChooseVehicleModeContentData contentData = (ChooseVehicleModeContentData) v.getTag();
                    if (onItemClickListener == null || contentData == null) {
                        return;
                    }
                    // Unlike the data, position is taken from the bind call, not from a tag. The
                    // listener is rebuilt on each bind, so it reports the position given at the
                    // last bind.
                    onItemClickListener.onItemClick(v, contentData, position);
                }
            });
            // Only the last row gets padding; other rows reset the bottom margin to zero.
            if(position == listSize -1){
                ViewUtils.setMargin(itemView, 0, 0, 0, mBlankPadding);
            } else {
                ViewUtils.setMargin(itemView, 0, 0, 0, 0);
            }
        } else {
            // Margins are set only in the normal-row branch, so this entry keeps whatever bottom
            // margin the view already has.
            ViewUtils.setViewVisibility(mVehicleChooseModeNormalView, View.GONE);
            ViewUtils.setViewVisibility(mVehicleChooseModeAddView, View.VISIBLE);
            ViewUtils.setViewVisibility(mVehicleAskPriceLayout, View.GONE);
            SpannableString spannableString = new SpannableString(unKnowModeStr);
            // Only the last four characters of the label are coloured blue; the rest keeps the
            // TextView's own colour.
            spannableString.setSpan(new ForegroundColorSpan(mThemeBlueColor1), unKnowModeStr.length() - 4, unKnowModeStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mVehicleChooseModeAddTextView.setText(spannableString);
            // The click is debounced and opens the level selection screen from the activity that
            // is current at click time. It passes the brand and series ids taken from the tagged
            // data, and it does not go through the adapter's listener.
            itemView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    ChooseVehicleModeContentData contentData = (ChooseVehicleModeContentData) v.getTag();
                    if (contentData == null) {
                        return;
                    }
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, UsedCarSelectLevelActivity.class);
                    intent.putExtra("brand_id", contentData.brandId);
                    intent.putExtra("series_id", contentData.seriesId);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
