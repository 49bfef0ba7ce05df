/*
 * Shows one vehicle configuration entry, an icon with a title and a value, as a fixed-width cell:
 * the constructor sizes the icon and the cell once, and updateData fills them for each bound
 * UsedCarConfigData.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarConfigData;

/**
 * 二手车模块-车型-配置
 */

public class UsedCarConfigViewHolder extends BaseViewHolder<UsedCarConfigData> {
    @BindView(R.id.vehicle_config_item_imageView)
    ImageView mImageView;
    @BindView(R.id.vehicle_config_item_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.vehicle_config_item_value_textView)
    TextView mValueTextView;

    @BindColor(R.color.theme_gray_color)
    int mGrayColor;
    @BindColor(R.color.black45_color)
    int mBlackColor;
    @BindDimen(R.dimen.text_size01)
    int mTextSize01;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.vehicle_config_image_size)
    int mImageSize;


    /**
     * mImageView and mImageSize must already be bound when super returns, because both are used
     * right after it; itemSize is the cell width chosen by the caller.
     */
    public UsedCarConfigViewHolder(View itemView,int itemSize) {
        super(itemView);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = mImageSize;
        // Requires itemView to already carry layout params, otherwise this dereferences null.
        itemView.getLayoutParams().width = itemSize;

    }

    @Override
    public void updateData(UsedCarConfigData usedCarConfigData, int position) {
        super.updateData(usedCarConfigData, position);
        String title = usedCarConfigData.getTitle();
        String value = usedCarConfigData.getValue();
        mTitleTextView.setText(title);
        mValueTextView.setText(value);
        // The image is requested at the same square size the view was given.
        ImageLoader.displayImage(mCtx,usedCarConfigData.getIcon(),mImageView,mImageSize,mImageSize);
    }
}
