/*
 * Extends RvCommonInfoViewHolder with an image strip. After the superclass bind, it makes the
 * repost, comment and like views visible and rebuilds the images from the item's img array inside
 * a LinearLayout inflated on demand. Images are created by ViewUtils.createImagesUI with one
 * shared click listener, and items of type "album" also show an image count. A click on an image
 * view with id customer_view_default_id opens the item's detail page, passing its id and, when
 * present, the CMS detail type.
 */
package com.altalia.ait.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.main.R;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 社区图文ViewHolder
 */
public class RvNormalOnlyImageViewHolder extends RvCommonInfoViewHolder {
    /**
     * 图片ViewStub
     */
    @BindView(R.id.common_info_images_viewStub)
    ViewStub mImagesViewStub;
    /**
     * Null until the images stub is inflated; after that the same layout is reused and emptied on
     * each bind.
     */
    private LinearLayout mImagesLinearLayout;
    private TextView mImagesCountTextView;

    /**
     * One instance serves all images of this holder; it keeps no state and reads the item from the
     * clicked view's tag.
     */
    private CommonVideoImagesMyDebouncingOnClickListener mCommonVideoImagesMyDebouncingOnClickListener = new CommonVideoImagesMyDebouncingOnClickListener();
    @BindString(R.string.images_count_str)
    String mImagesCountStr;
    @BindDimen(R.dimen.vertical_margin)
    int mMargin;

    public RvNormalOnlyImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(final RvLimoNewsData rvLimoNewsData, int position) {
        super.updateData(rvLimoNewsData, position);

        // The stub is inflated at most once per holder; the layout is found from itemView because
        // inflating replaces the stub.
        if (mImagesLinearLayout == null) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }

        rvLimoNewsData.getStatus();

        // These four footer views are made visible on each bind, after the superclass bind has
        // run.
        ViewUtils.setViewVisibility(repostView, View.VISIBLE);
        ViewUtils.setViewVisibility(commentView, View.VISIBLE);
        ViewUtils.setViewVisibility(thumbsView, View.VISIBLE);
        ViewUtils.setViewVisibility(thumbsNumberView, View.VISIBLE);
        updateImagesLayout(rvLimoNewsData);
    }


    private void updateImagesLayout(final RvLimoNewsData rvLimoNewsData) {

        if (mImagesLinearLayout == null) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }

        String[] images = rvLimoNewsData.getImg();

        //0张图片
        if (ListUtils.isEmpty(images)) {
            // Children left from an earlier item are removed so that a recycled row shows no
            // images; the method then returns.
            if (mImagesLinearLayout != null && mImagesLinearLayout.getChildCount() > 0) {
                mImagesLinearLayout.removeAllViews();
            }
            return;
        }

        if (mImagesLinearLayout == null) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }

        // Clearing first keeps a recycled row from adding this item's images to the previous ones.
        if (mImagesLinearLayout.getChildCount() > 0) {
            mImagesLinearLayout.removeAllViews();
        }

        ViewUtils.createImagesUI(mImagesLinearLayout, images, mMargin, false, rvLimoNewsData, mCommonVideoImagesMyDebouncingOnClickListener);

        // Only the exact type "album" shows the count.
        boolean isAlbum = "album".equals(rvLimoNewsData.getType());

        boolean visible = false;
        if (isAlbum) {
            mImagesCountTextView = itemView.findViewById(R.id.common_images_count_textView);
            if (mImagesCountTextView != null) {
                // For example, 5 images pass 5 into the mImagesCountStr format; if no count view
                // is found, the text is skipped.
                mImagesCountTextView.setText(StringUtils.format(mImagesCountStr, rvLimoNewsData.getImg().length));
            }
            visible = true;
        }
        ViewUtils.setViewVisibility(mImagesCountTextView, visible ? View.VISIBLE : View.GONE);
    }

    private static class CommonVideoImagesMyDebouncingOnClickListener extends MyDebouncingOnClickListener {
        @Override
        public void doClick(View view) {
            int id = view.getId();
            // Clicks from views with any other id do nothing.
            if (id == R.id.customer_view_default_id) {
                RvLimoNewsData data = (RvLimoNewsData) view.getTag(R.id.glide_tag_second_imageView);

                IntentUtils.HomeInfoDetailsJumpData mHomeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                // Without CMS detail, the jump data keeps its default type and only the id is set.
                RvCmsDetailData cms_detail = data.getCms_detail();
                if (cms_detail != null) {
                    mHomeInfoDetailsJumpData.type = cms_detail.getType();
                }
                mHomeInfoDetailsJumpData.id = data.getId();
                new IntentUtils().jumpHomeInfoDetails(mHomeInfoDetailsJumpData);
            }
        }
    }
}
