/*
 * Binds one row of a vehicle brand list. A row is a brand with its logo and combined name, an
 * "unknown brand" entry with a fixed icon and a two-colour label, or a collapsed blank row when
 * brand data is missing. Views and resource values are filled in by the matching binding class.
 * The adapter passes in the click listener when it builds the holder and may set the last-row
 * padding through setBlankPadding. Each bind stores the row data and its position as view tags,
 * and the click listener reads them back from the clicked view.
 */
package com.altalia.vehicle.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 车品牌展示列表
 */
public class VehicleBrandViewHolder extends BaseViewHolder<VehicleTypeHomeContentData> {

    @BindView(R.id.vehicle_brand_check_image)
    ImageView vehicleBrandCheckImage;
    @BindView(R.id.vehicle_brand_logo)
    ImageView vehicleBrandLogo;
    @BindView(R.id.vehicle_brand_name)
    TextView vehicleBrandName;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindColor(R.color.theme_blue_color1)
    int mThemeBlueColor1;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindString(R.string.un_know_brand)
    String unKnowBrand;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    //列表最后一项的底部间距
    private int mBlankPadding;

    private OnItemClickListener clickListener;
    private final RequestOptions options;

    public VehicleBrandViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        clickListener = onItemClickListener;
        // Every logo load in this holder uses these options, so a failed image request shows the
        // default brand logo drawable instead.
        options = new RequestOptions().error(R.drawable.vehicle_brand_logo_icon);
    }

    public void setBlankPadding(int blankPadding) {
        mBlankPadding = blankPadding;
    }

    @Override
    public void updateData(VehicleTypeHomeContentData vehicleBrandHomeContentData, int position, int listSize) {
        super.updateData(vehicleBrandHomeContentData, position, listSize);
        // viewType 9 为“未知品牌”入口
        boolean isUnKnow = vehicleBrandHomeContentData.viewType == VehicleTypeHomeContentData.VEHICLE_BRAND_UNKNOW_TYPE;
        VehicleBrandItemValue vehicleBrandItemValue = vehicleBrandHomeContentData.vehicleBrandItemValue;
        // A non-"unknown" row with no brand data is collapsed to zero margins, with its views
        // cleared and clicks ignored.
        if(vehicleBrandItemValue == null && !isUnKnow){
            vehicleBrandLogo.setImageDrawable(null);
            vehicleBrandName.setText("");
            ViewUtils.setViewVisibility(vehicleBrandCheckImage, View.GONE);
            itemView.setOnClickListener(null);
            ViewUtils.setMargin(itemView, 0,0,0,0);
            return;
        }
        SpannableString spannableString;
        if (isUnKnow) {
            vehicleBrandLogo.setImageResource(R.drawable.big_add_80_icon);
            spannableString = new SpannableString(unKnowBrand);
            // The label is split four characters from the end: the earlier part is gray, the last
            // four characters are blue, and the whole string gets the text_size1 size. For a
            // 10-character string the gray span covers 0–6 and the blue span covers 6–10. The
            // string needs at least four characters for these ranges to be valid.
            spannableString.setSpan(new ForegroundColorSpan(mThemeGrayColor), 0, unKnowBrand.length() - 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mThemeBlueColor1), unKnowBrand.length() - 4, unKnowBrand.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSize1), 0, unKnowBrand.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            // A style query is appended to the logo URL before loading; if the load fails, the
            // error drawable from options is shown.
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(vehicleBrandItemValue.getLogo(),
                    "?x-oss-process=style/avatar"), vehicleBrandLogo, options);
            // With no English name only the name is shown. Otherwise the English name comes first
            // with no separator, so "Abc" and "Xyz" give "AbcXyz".
            spannableString = new SpannableString(TextUtils.isEmpty(vehicleBrandItemValue.getE_name())?"" + vehicleBrandItemValue.getName():vehicleBrandItemValue.getE_name()+vehicleBrandItemValue.getName());
        }
        vehicleBrandName.setText(spannableString);
        boolean needShowSelectView = vehicleBrandHomeContentData.needShowSelectView;
        // This changes the logo's existing layout params in place. Its left margin follows the
        // checkbox: viewSize10 when the checkbox is visible, 0 when it is hidden, so the logo
        // moves right only in selection mode.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vehicleBrandLogo.getLayoutParams();
        ViewUtils.setViewVisibility(vehicleBrandCheckImage, needShowSelectView ? View.VISIBLE : View.GONE);
        layoutParams.leftMargin = needShowSelectView ? viewSize10 : 0;
        boolean isSelect = vehicleBrandHomeContentData.isSelect;
        // The checked or unchecked icon is set even when the checkbox is hidden, so it is already
        // correct if selection mode is turned on later.
        vehicleBrandCheckImage.setImageResource(isSelect ? R.drawable.theme_circle_check_36_icon : R.drawable.gray_circle_uncheck_36_icon);
        // The click listener reads the data and position from these tags on the clicked view. The
        // position is unboxed with an int cast, so this tag must hold the Integer stored here.
        itemView.setTag(vehicleBrandHomeContentData);
        itemView.setTag(R.id.recycler_view_position_tag,position);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null) {
                    return;
                }
                VehicleTypeHomeContentData contentData = (VehicleTypeHomeContentData) v.getTag();
                int pos = (int) v.getTag(R.id.recycler_view_position_tag);
                clickListener.onItemClick(v, contentData, pos);
            }
        });
        // Holders are reused, so rows other than the last must reset the bottom margin to 0.
        // Otherwise a holder that once showed the last row would keep its extra bottom space.
        if(position == listSize -1){
            ViewUtils.setMargin(itemView, 0, 0, 0, mBlankPadding);
        }else{
            ViewUtils.setMargin(itemView, 0, 0, 0, 0);
        }
    }
}
