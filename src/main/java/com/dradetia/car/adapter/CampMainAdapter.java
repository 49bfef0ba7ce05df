/*
 * Binds each camp entry into one car_camp_item row of a BaseQuickAdapter list: cover image, title,
 * rating, distance, price label and a type badge. The type icon, its background and the type name
 * format all come from the ResourceService passed in, so the adapter keeps that service for its
 * whole life and looks each one up per row by the item's int type.
 */
package com.dradetia.car.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;
import com.dradetia.car.bean.CampHomeInfoBean;
import com.telnono.lib.router.service.ResourceService;
import com.telnono.lib.util.ImageUtil;

public class CampMainAdapter extends BaseQuickAdapter<CampHomeInfoBean.CampOneBean, BaseViewHolder> {
    ResourceService resourceService;

    public CampMainAdapter(Context mContext, ResourceService resourceService) {
        super(R.layout.car_camp_item);
        this.mContext = mContext;
        this.resourceService = resourceService;
    }
    @Override
    protected void convert(BaseViewHolder helper, CampHomeInfoBean.CampOneBean item) {
        // A null entry returns early, so the recycled row keeps whatever the previous binding put
        // there.
        if (item==null){
            return;
        }

        // Both branches set v_space because rows are recycled and must be reset each time; with 5
        // items only layout position 4 gets false, every other row gets true.
        if ((helper.getLayoutPosition())==(getData().size()-1)){
            helper.setGone(R.id.v_space,false);
        }else {
            helper.setGone(R.id.v_space,true);
        }
        ImageUtil.setRoundImage(item.getImgcover(), (ImageView) helper.getView(R.id.ivCampItem),10);
        helper.setText(R.id.tvCampTitle,item.getName());
        RatingBar ratingBar=helper.getView(R.id.ratingBarCamp);
        // A missing or empty score shows as zero. Non-numeric text throws here and stops this
        // row from binding.
        String score = item.getScore();
        ratingBar.setRating(score == null || score.trim().isEmpty() ? 0f : Float.parseFloat(score));
        helper.setText(R.id.tvCampDistance,item.getDistance()+"km");
        // Free wins over unknown when both flags are set; otherwise the price string is shown as
        // given.
        if (item.isFree()){
            helper.setText(R.id.tvPrice,"免费");
        }else if (item.isUnKnow()){
            helper.setText(R.id.tvPrice,"未知");
        }else{
            helper.setText(R.id.tvPrice,item.getPrice());
        }
        int type=item.getType();
        helper.setBackgroundRes(R.id.ivCampType,resourceService.getCampTypeSmallRoundBgRes(type));
        helper.setImageResource(R.id.ivCampType,resourceService.getCampWhiteSmallTypeRes(type));
        //设置营地分类文字以及车位数量
        helper.setText(R.id.tvCampType,String.format(resourceService.getCampTypeName(type),item.getScale()));
    }

}
