/*
 * Shows recommended car brands, each with its title and an image loaded from the item's image URL.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.bean.RecommendListData;

public class MainRecommendCarBrandAdapter extends BaseQuickAdapter<RecommendListData.ItemList, BaseViewHolder> {

    private Context mContext;

    public MainRecommendCarBrandAdapter(Context context) {
        // The single-argument constructor starts the adapter with no data.
        super(R.layout.item_recommend_car_brand);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListData.ItemList item) {
        // A null item sets nothing, leaving the row's text and image as they were.
        if(item != null){
            helper.setText(R.id.tv_brand_name, item.title);
            ImageLoader.displayImage(mContext, item.image, (ImageView) helper.getView(R.id.iv_car_brand));
        }
    }

}
