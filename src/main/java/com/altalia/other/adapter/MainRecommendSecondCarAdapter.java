/*
 * Shows recommended second-hand cars: three text views for subdesc, title and desc, plus an image
 * loaded from the item's URL.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.bean.RecommendListData;

public class MainRecommendSecondCarAdapter extends BaseQuickAdapter<RecommendListData.ItemList, BaseViewHolder> {

    private Context mContext;

    public MainRecommendSecondCarAdapter(Context context) {
        super(R.layout.item_item_recommend_secondhand_car);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListData.ItemList item) {
        // A null item sets nothing, leaving the row's views as they were.
        if(item != null){
            // subdesc fills tv_how_new and desc fills tv_car_money, so changing which field shows
            // where means editing these lines.
            helper.setText(R.id.tv_how_new, item.subdesc);
            helper.setText(R.id.tv_car_name, item.title);
            helper.setText(R.id.tv_car_money, item.desc);

            ImageLoader.displayImage(mContext, item.image, (ImageView) helper.getView(R.id.iv_secondhand_pic));
        }
    }

}
