/*
 * Binds each used-car item into a used_car_layout row: the title, a colored price with a prefix
 * chosen by price type, a slash-joined description line, the sale-state label and a poster image
 * with a fallback drawable. All of it is built from item fields in convert, which the base adapter
 * calls once per row.
 */
package com.altalia.other.business.usedCar.usedcarMain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.SpanUtils;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.utils.StringUtils;

public class UsedCarMainAdapter extends BaseQuickAdapter<UsedCarVehicleData, BaseViewHolder> {
    /**
     * Filled from the standard micro margin dimension by UsedCarMainAdapter_ViewBinding.
     */
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;
    private Context mContext;

    public UsedCarMainAdapter(Context context) {
        // Passes null as the initial data list; the context is kept for resource lookups and image
        // loading.
        super(R.layout.used_car_layout, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarVehicleData item) {
        helper.setText(R.id.tv_usedcar_name, item.getTitle());
        int price_type = item.getPrice_type();
        TextView view = helper.getView(R.id.tv_price);
        // Price type 1 gets the fixed-price prefix and every other value gets the negotiable
        // prefix; the color and size spans style the price text with its ten-thousand unit suffix.
        if (price_type == 1) {
            SpanUtils.with(view).append("一口价: ")
                    .append(item.getPrice() + "万")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_F84E4E))
                    .setFontSize(mContext.getResources().getDimensionPixelSize(com.telnono.lib.R.dimen.sp_px_20_fang))
                    .create();
        }else{
            SpanUtils.with(view).append("可议价: ")
                    .append(item.getPrice() + "万")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_F84E4E))
                    .setFontSize(mContext.getResources().getDimensionPixelSize(com.telnono.lib.R.dimen.sp_px_20_fang))
                    .create();
        }
        //描述信息
        StringBuilder builder = new StringBuilder(item.getCity());

        String plate_year = item.getPlate_year();
        // The year gets a leading slash only when the city already put text in the builder, e.g.
        // an empty city and year 2015 gives 2015年.
        if (!TextUtils.isEmpty(plate_year)){
            if (builder.length() == 0){
                builder.append(plate_year);
                builder.append("年");
            }else {
                builder.append("/");
                builder.append(plate_year);
                builder.append("年");
            }
        }

        // 部分车型不需要里程信息
        int level = item.getLevel();
        // level 大于 4 时不显示公里
        if(level<= 4){
            String mileage = item.getMileage();
            if (!TextUtils.isEmpty(mileage)){
                builder.append("/");
                builder.append(mileage);
                builder.append("公里");
            }
        }
        // Level is shifted down by one for the type lookup. Example: city C, year 2015, mileage 3
        // and level 2 give C/2015年/3公里, then a slash and the type for index 1.
        String vehicleModeType = StringUtils.getVehicleModeType(mContext, level - 1);

        if (TextUtils.isEmpty(builder.toString())){
            builder.append(vehicleModeType);
        }else{
            builder.append("/");
            builder.append(vehicleModeType);
        }


        helper.setText(R.id.tv_des, builder.toString());

       // The sale-state label's visibility follows whether is_sale is nonzero.
       helper.setGone(R.id.tv_sellstate, item.getIs_sale()!= 0);
        // The poster URL is joined with a fixed image-style suffix; the default series icon is
        // shown if loading fails.
        ImageLoader.displayImageForError(mContext, StringUtils.join(item.getPoster(), "?x-oss-process=style/list_m"),
                helper.getView(R.id.iv_usedcar_photo), R.drawable.vehicle_series_default_icon);
    }
}
