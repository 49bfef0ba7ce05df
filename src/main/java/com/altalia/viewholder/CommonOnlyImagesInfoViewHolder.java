/*
 * Lays out the image-only variant of a common info item on top of the shared CommonInfoViewHolder
 * binding. updateData switches the header and footer views for feed or non-feed mode and inflates
 * the images stub on first use. It then rebuilds the image area from the item's data and shows an
 * album count when needed. In feed mode the images come from ViewUtils.createImagesUI; otherwise
 * this class builds either one wide image or a grid of three per row. Every image view gets the
 * item data as a tag and one shared click listener, which opens a detail screen chosen by the
 * item's type.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.BeanConvertUtils;
import com.altalia.other.utils.FLogUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.ui.utils.RoundImageView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/*仅图片*/
public final class CommonOnlyImagesInfoViewHolder extends CommonInfoViewHolder {

    /**
     * Looked up again on every album item; it can stay null if the inflated layout has no such
     * view.
     */
    private TextView mImagesCountTextView;
    @BindView(R.id.common_info_images_viewStub)
    ViewStub mImagesViewStub;
    @BindView(R.id.common_info_main_layout)
    View mRootView;
    @BindDimen(R.dimen.vertical_margin)
    int mMargin;
    @BindString(R.string.images_count_str)
    String mImagesCountStr;
    /**
     * Null until the stub is inflated; it is then used as a flag, because a ViewStub can be
     * inflated only once.
     */
    private LinearLayout mImagesLinearLayout;
    private boolean isPass = true;
    /**
     * One listener instance per holder serves every image view it creates, telling items apart by
     * the tags set on each view.
     */
    private CommonVideoImagesMyDebouncingOnClickListener mCommonVideoImagesMyDebouncingOnClickListener =new CommonVideoImagesMyDebouncingOnClickListener();
    /**
     * Static, so it holds no reference to the holder; all it needs comes from the clicked view's
     * tags.
     */
    private static class CommonVideoImagesMyDebouncingOnClickListener extends MyDebouncingOnClickListener {

        @Override
        public void doClick(View v) {
            switch (v.getId()) {
                case R.id.customer_view_default_id:
                    // The data object was put here by updateImagesLayout or, in feed mode, handed
                    // to ViewUtils.createImagesUI. The image index in the other tag is not used
                    // here.
                    final CommonInfoData commonInfoData = (CommonInfoData) v.getTag(R.id.glide_tag_second_imageView);
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    // Only dynamicsNewData supplies a type. When dynamicsData exists, type keeps
                    // its default, so the checks below fall to the dynamics-details branch.
                    if (commonInfoData.dynamicsData == null) {
                        homeInfoDetailsJumpData.id = commonInfoData.dynamicsNewData.getId();
                        homeInfoDetailsJumpData.type = commonInfoData.dynamicsNewData.getType();
                    } else {
                        homeInfoDetailsJumpData.id = commonInfoData.dynamicsData.getId();
                    }
                    // Only one detail argument is passed per branch, and its position matches the
                    // type: article data third, news data second, dynamics data fourth.
                    if ("article".equals(homeInfoDetailsJumpData.type)) {
                        new IntentUtils().jumpHomeInfoDetailsForDetailFast(homeInfoDetailsJumpData, null, BeanConvertUtils.commonInfoData2ArticleDetailBean(commonInfoData), null);
                    } else if ("news".equals(homeInfoDetailsJumpData.type)) {
                        FLogUtils.e("CommonOnlyImagesInfoViewHolder", "----打开咨询详情----");
                        new IntentUtils().jumpHomeInfoDetailsForDetailFast(homeInfoDetailsJumpData, BeanConvertUtils.commonInfoData2HomeInfoDetailData(commonInfoData), null, null);
                    } else {
                        new IntentUtils().jumpHomeInfoDetailsForDetailFast(homeInfoDetailsJumpData, null, null, BeanConvertUtils.commonInfoData2DynamicsDetailsData(commonInfoData));
                    }

                    break;
            }
        }
    }

    public CommonOnlyImagesInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int layoutPosition) {
        super.updateData(commonInfoData, layoutPosition);
        // isPass is only refreshed in feed mode, where dynamicsData is read without a null check,
        // so feed items are expected to carry it.
        if (isFeed) {
            isPass = commonInfoData.dynamicsData.getStatus();
        }

        // Visibility is set on every call, both here and below, because a recycled holder keeps
        // whatever the previous item left.
        ViewUtils.setViewVisibility(userBottomLayout, View.GONE);

        if (isFeed) {
            ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(newsBottomInfoView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(userTopView, View.GONE);
            ViewUtils.setViewVisibility(newsBottomInfoView, View.VISIBLE);
        }


        // The stub is inflated at most once per holder; a second inflate of the same stub would
        // throw, so the found layout is kept.
        if (null == mImagesLinearLayout) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = (LinearLayout) itemView.findViewById(R.id.common_linearLayout);
        }
        updateImagesLayout(commonInfoData);
        boolean isImages = false;
        // The count is shown only for dynamicsNewData of type "album"; the same type is read again
        // below to hide it for other items.
        if (commonInfoData.dynamicsNewData != null) {
            final String type = commonInfoData.dynamicsNewData.getType();
            isImages = "album".equals(type);
            if (isImages) {
                mImagesCountTextView = (TextView) itemView.findViewById(R.id.common_images_count_textView);
                if (null != mImagesCountTextView) {
                    mImagesCountTextView.setText(StringUtils.format(mImagesCountStr, commonInfoData.dynamicsNewData.getAlbum_count()));
                }
            }
        }
        ViewUtils.setViewVisibility(mImagesCountTextView, isImages ? View.VISIBLE : View.GONE);
    }

    private void updateImagesLayout(CommonInfoData commonInfoData) {
        // dynamicsData wins when both are present, and only dynamicsNewData can mark an album,
        // through show_type "1".
        String[] images = null;
        boolean isAlbum = false;
        if (null != commonInfoData.dynamicsData) {
            images = commonInfoData.dynamicsData.getImg();
        } else if (null != commonInfoData.dynamicsNewData) {
            images = commonInfoData.dynamicsNewData.getPoster();
            final String show_type = commonInfoData.dynamicsNewData.getShow_type();
            //show_type（1是图集）
            isAlbum = "1".equals(show_type);
        }
        // With no images the old image views are cleared, so a recycled holder shows nothing
        // stale, and no layout is built.
        if (ListUtils.isEmpty(images)) {
            if (null != mImagesLinearLayout && mImagesLinearLayout.getChildCount() > 0)
                mImagesLinearLayout.removeAllViews();
            return;
        }
        if (null == mImagesLinearLayout) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = (LinearLayout) itemView.findViewById(R.id.common_linearLayout);
        }
        // Removing every child before each rebuild keeps images from piling up across rebinds.
        if (mImagesLinearLayout.getChildCount() > 0)
            mImagesLinearLayout.removeAllViews();
        if (isFeed)
            ViewUtils.createImagesUI(mImagesLinearLayout, images, mMargin, isAlbum, commonInfoData, mCommonVideoImagesMyDebouncingOnClickListener);
        else {
            final Resources res = mCtx.getResources();
            // maxWidth starts from the screen size returned for true.
            int maxWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
            int margin = res.getDimensionPixelOffset(R.dimen.vertical_margin);
            int length = images.length;
            // A single image, or any album, gets one full-width view at a 0.5625 height ratio. For
            // example, 1080 wide with 30 margins gives 1020 × 573, since 1020 × 0.5625 = 573.75 is
            // truncated.
            if (length == 1 || isAlbum) {
                //单张或图集则展示
                maxWidth -= margin * 2;
                RoundImageView imageView = new RoundImageView(mCtx);
                imageView.setId(R.id.customer_view_default_id);
                imageView.setTag(R.id.glide_tag_second_imageView, commonInfoData);
                // The index tag is 0 here because only the first image is shown.
                imageView.setTag(R.id.glide_tag_imageView, 0);
                imageView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, (int) (maxWidth * 0.5625f));
                imageView.setLayoutParams(layoutParams);

                // The screen size returned for false is passed as the height limit for loading
                // this image.
                int height = DeviceUtils.getScreenWidthAndHeight(mCtx, false);
                // A processing-style query is appended to the image URL before loading.
                String currentImage = StringUtils.join(images[0], "?x-oss-process=style/list_m");
                ImageLoader.displayImageHighLimit(mCtx, currentImage, imageView, height);

                mImagesLinearLayout.addView(imageView);
            } else {
                // itemWidth is the gap between grid cells. Three cells share what is left after
                // two outer margins and two gaps: with 1080, 30 and 6 that is (1080 − 72) / 3 =
                // 336, and the height is 336 × 0.69 = 231.
                int itemWidth = res.getDimensionPixelOffset(R.dimen.standard_big_line_size);
                int size = (maxWidth - (margin + itemWidth) * 2) / 3;

                //每行三张，满三张时新增一行
                int height = (int) (size * 0.69f);
                // The first row is added before the loop so the first image always has a row to
                // join.
                LinearLayout linearLayout = new LinearLayout(mCtx);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(linearLayoutParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                mImagesLinearLayout.addView(linearLayout);
                for (int i = 0; i < length; i++) {
                    String imagesStr = images[i];
                    // Empty URLs are skipped and create no view.
                    if (!TextUtils.isEmpty(imagesStr)) {
                        // A new row starts once the current row holds three images.
                        if (linearLayout.getChildCount() == 3) {
                            linearLayout = new LinearLayout(mCtx);
                            linearLayout.setLayoutParams(linearLayoutParams);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            mImagesLinearLayout.addView(linearLayout);
                        }
                        ImageView imageView = new ImageView(mCtx);
                        imageView.setId(R.id.customer_view_default_id);
                        imageView.setTag(R.id.glide_tag_second_imageView, commonInfoData);
                        imageView.setTag(R.id.glide_tag_imageView, i);
                        imageView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);
                        LinearLayout.LayoutParams layoutParams;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        layoutParams = new LinearLayout.LayoutParams(size, height);
                        // The right gap goes on every cell except those where (i + 1) % 3 == 0.
                        // For five images, i = 0..4 get gap, gap, 0, gap, gap, so a full row
                        // measures 3 × 336 + 2 × 6 = 1020, exactly the width inside the margins.
                        if (i > 0) {
                            int mod = (i + 1) % 3;
                            int rightMargin;
                            if (mod == 0)
                                rightMargin = 0;
                            else
                                rightMargin = itemWidth;
                            layoutParams.rightMargin = rightMargin;

                        } else
                            layoutParams.rightMargin = itemWidth;
                        // Once a second row exists, each image added gets a top gap; images in the
                        // first row were added before that and keep none.
                        if (mImagesLinearLayout.getChildCount() > 1)
                            layoutParams.topMargin = itemWidth;
                        imageView.setLayoutParams(layoutParams);
                        String currentImage = StringUtils.join(imagesStr, "?x-oss-process=style/list_s");
                        ImageLoader.displayImage(mCtx, currentImage, imageView, size, height);
                        linearLayout.addView(imageView);
                    }
                }
            }
        }
    }
}
