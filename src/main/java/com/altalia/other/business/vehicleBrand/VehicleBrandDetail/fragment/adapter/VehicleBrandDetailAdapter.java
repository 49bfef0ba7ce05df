/*
 * Renders a sectioned vehicle list. Header entries show a group name. Each vehicle entry shows a
 * model name, a slash-joined spec line, a star rating and score, a styled guide price and a poster
 * image. Entries are VehicleMultData, whose header flag decides whether convertHead or convert
 * binds them.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleMultData;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.SpanUtils;
import com.altalia.utils.StringUtils;

/**
 * 品牌车型适配器
 */

public class VehicleBrandDetailAdapter extends BaseSectionQuickAdapter<VehicleMultData, BaseViewHolder> {
    private Context mContext;
    public VehicleBrandDetailAdapter(Context context) {
        // Uses the vehicle card layout for items and the head layout for section headers, and
        // starts with no data; the list is supplied later.
        super(R.layout.fragment_vehicle_mode_card_layout, R.layout.fragment_vehicle_mode_card_head_layout, null);
        this.mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VehicleMultData item) {
        if (item == null){
            return;
        }
        helper.setText(R.id.tv_name,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleMultData item) {
        // Entries without a vehicle bean are left unbound.
        if (item == null || item.t == null){
            return;
        }
        FLogUtils.e("convert", "item.isHeader======" + item.isHeader);
        FLogUtils.e("convert", "helper.getAdapterPosition()======" + helper.getAdapterPosition());
        // Joins the non-empty spec fields in fixed order with "/". For example, chassis SUV, fuel
        // Petrol and level Compact give SUV/Petrol/Compact, and level_name closes the line without
        // a separator.
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(item.t.chassis_name)){
            builder.append(item.t.chassis_name ).append("/");
        }
        if(!TextUtils.isEmpty(item.t.fuel_name)){
            builder.append(item.t.fuel_name ).append("/");
        }
        if(!TextUtils.isEmpty(item.t.transmission_case_type)){
            builder.append(item.t.transmission_case_type ).append("/");
        }
        if(!TextUtils.isEmpty(item.t.people_num)){
            builder.append(item.t.people_num ).append("/");
        }
        if(!TextUtils.isEmpty(item.t.level_name)){
            builder.append(item.t.level_name);
        }
        helper.setText(R.id.tv_car_des,builder.toString());
        helper.setText(R.id.tv_car_name,item.t.name);
        // The score string is parsed as the rating value. With no score, the bar is reset to 0 and
        // the text cleared, which matters because RecyclerView reuses row views.
        if(!TextUtils.isEmpty(item.t.score)){
            ((RatingBar) helper.getView(R.id.rb_ratingBar)).setRating(Float.parseFloat(item.t.score));
            helper.setText(R.id.tv_score,item.t.score);
        }else {
            ((RatingBar) helper.getView(R.id.rb_ratingBar)).setRating(0f);
            helper.setText(R.id.tv_score,"");
        }
        // Only the exact string "0" shows the placeholder. Any other price, such as "12.5",
        // renders as the guide-price label followed by 12.5万起 in the red 17 size.
        if("0".equals(item.t.price)){//车型价格为0万时展示为暂无
            SpanUtils.with(((TextView) helper.getView(R.id.tv_price)))
                    .append("暂无")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_F84E4E))
                    .setFontSize(
                            mContext.getResources().getDimensionPixelSize(com.telnono.lib.R.dimen.sp_px_17_fang))
                    .create();
        }else {
            SpanUtils.with(((TextView) helper.getView(R.id.tv_price)))
                    .append("指导价: ")
                    .append(item.t.price + "万起")
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_F84E4E))
                    .setFontSize(
                            mContext.getResources().getDimensionPixelSize(com.telnono.lib.R.dimen.sp_px_17_fang))
                    .create();

        }
        // The poster URL is joined with an OSS image-processing style query before it is loaded
        // into the card image.
        ImageLoader.displayImage(mContext,
                StringUtils.join(item.t.poster, "?x-oss-process=style/list_s"),
                ((ImageView) helper.getView(R.id.iv_car_pic)));
    }
}
