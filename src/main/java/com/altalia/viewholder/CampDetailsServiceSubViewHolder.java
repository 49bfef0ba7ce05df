/*
 * Renders one camp service entry as an icon above a name. The creator passes in the item width,
 * and the icon is a square half that wide. updateData shows the name in black when the service is
 * chosen and in light gray otherwise, then loads the icon at the computed size.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.CampServiceData;

public final class CampDetailsServiceSubViewHolder extends BaseViewHolder<CampServiceData> {

    @BindView(R.id.camp_details_service_sub_imageView)
    ImageView mImageView;
    @BindView(R.id.camp_details_service_sub_name_textView)
    TextView mTextView;

    @BindColor(R.color.theme_black_color)
    int mBlackColor;
    @BindColor(R.color.colorDaLightGray)
    int mLightGray1Color;

    private int mImageSize;

    public CampDetailsServiceSubViewHolder(View itemView, int itemWidth) {
        super(itemView);
        // 1.图片边长为item宽度的一半
        this.mImageSize = itemWidth / 2;
        ViewGroup.LayoutParams imageParams = mImageView.getLayoutParams();
        imageParams.width = imageParams.height = mImageSize;
        // 2.item宽度设为传入的宽度
        ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
        itemParams.width = itemWidth;
    }

    @Override
    public void updateData(CampServiceData campServiceData, int position) {
        super.updateData(campServiceData, position);
        if (campServiceData == null) {
            return;
        }
        // Only an is_choice value of exactly 1 counts as chosen; any other value uses the light
        // gray colour.
        if (campServiceData.getIs_choice() == 1) {
            this.mTextView.setTextColor(mBlackColor);
        } else {
            this.mTextView.setTextColor(mLightGray1Color);
        }

        // The icon is requested at mImageSize, which matches the square layout set in the
        // constructor.
        ImageLoader.displayImage(itemView.getContext(), campServiceData.getIcon(), mImageView, mImageSize);
        mTextView.setText(campServiceData.getName());
    }
}
