/*
 * Shows one PkgNavigationData as a card of fixed size. The size given at construction sets the
 * item width and the image's width and height once, and the same size is passed to ImageLoader on
 * every bind. The bound data is kept as the item view's tag so a tap can follow its navigation.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.bean.PkgNavigationData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.IntentUtils;

/**
 * A new vehicle card of the recommendation strip: a square image itemSize pixels wide, the title
 * and a short line; a tap follows the card's navigation.
 */
public final class NewCarRecommendItemViewHolder extends BaseViewHolder<PkgNavigationData> {
    @BindView(R.id.new_car_recommend_item_imageView)
    ImageView mImageView;
    @BindView(R.id.new_car_recommend_item_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.new_car_recommend_item_desc_textView)
    TextView mDescTextView;
    private final int mItemSize;
    private AntiShake mAntiShake = new AntiShake();

    public NewCarRecommendItemViewHolder(View itemView, int itemSize) {
        super(itemView);
        mItemSize = itemSize;
        // The layout params are changed in place, so they must already exist; this holds for a
        // view inflated with a parent. The bound views are read right after super(itemView), so
        // they must be bound by then.
        itemView.getLayoutParams().width = itemSize;
        mImageView.getLayoutParams().width = itemSize;
        mImageView.getLayoutParams().height = itemSize;
    }

    @Override
    public void updateData(PkgNavigationData data, int position) {
        super.updateData(data, position);
        itemView.setTag(data);
        mTitleTextView.setText(data.getTitle());
        mDescTextView.setText(data.getDesc());
        // mItemSize goes along with the image request, the same value that sized the view.
        ImageLoader.displayImage(mCtx, data.getImage(), mImageView, mItemSize);
    }

    @OnClick(R.id.new_car_recommend_item_layout)
    public void onViewClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        PkgNavigationData data = (PkgNavigationData) itemView.getTag();
        // No data is tagged before the first bind, so an early tap does nothing.
        if (data != null) {
            IntentUtils.jumpByNavigationData(data.getNavigation());
        }
    }
}
