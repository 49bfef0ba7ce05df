/*
 * Binds an info row whose media area mirrors the left variant: two small pictures stacked on the
 * left, one large picture on the right, and an image-count label. The constructor computes the
 * three picture sizes once from the screen width. updateData lets the parent fill the shared info
 * parts, switches between feed and non-feed chrome, and inflates the picture stub on first use. It
 * then loads up to three poster URLs and sets the count label last.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

public final class CommonImagesRightInfoViewHolder extends CommonInfoViewHolder {

    @BindView(R.id.common_info_right_big_images_viewStub)
    ViewStub mRightBigImagesViewStub;

    @BindString(R.string.images_count_str)
    String mImagesCountStr;

    private ImageView mLeftTopImageView;
    private ImageView mLeftBottomImageView;
    private ImageView mRightBigImageView;
    private TextView mImagesCountTextView;
    /**
     * Height-to-width factor for the picture block.
     */
    private double rato = 66.0 / 100.0;

    private int mLeftSmallImageWidth;
    private int mRightBigImageWidth;
    private int mRightBigImageHeight;

    private int mLeftSmallImageHeight;

    public CommonImagesRightInfoViewHolder(View itemView) {
        super(itemView);
        Resources resources = mCtx.getResources();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
        int verticalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        int bigLineSize = resources.getDimensionPixelOffset(R.dimen.standard_big_line_size);
        // One third of the width left after two side margins and one divider. With screen width
        // 720, margins of 20 and a divider of 4: (720-40-4)/3 = 676/3, which truncates to 225, so
        // the large picture is 450 wide.
        mLeftSmallImageWidth = (screenWidth - verticalMargin - verticalMargin - bigLineSize) / 3;
        mRightBigImageWidth = mLeftSmallImageWidth + mLeftSmallImageWidth;
        // 450*0.66 = 297 after truncation; adding the divider gives 301.
        mRightBigImageHeight = (int) (mRightBigImageWidth * rato) + bigLineSize;
        // The cast binds before the division: 297/2 = 148, so two small pictures plus the divider
        // make 300, one pixel short of the large picture because of rounding.
        mLeftSmallImageHeight = (int) (mRightBigImageWidth * rato) / 2;
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int viewPosition) {
        super.updateData(commonInfoData, viewPosition);
        // For this row type the bottom user layout is hidden in both modes.
        ViewUtils.setViewVisibility(userBottomLayout, View.GONE);

        // Feed rows show the user header and the general bottom info; other lists show the news
        // bottom info instead.
        if (isFeed) {
            ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(bottomInfoView, View.VISIBLE);
            ViewUtils.setViewVisibility(newsBottomInfoView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(userTopView, View.GONE);
            ViewUtils.setViewVisibility(bottomInfoView, View.GONE);
            ViewUtils.setViewVisibility(newsBottomInfoView, View.VISIBLE);
        }

        showOrHiddenBiggerAndSmallLine();

        DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
        // Without content, only the chrome above is applied, and the stub is left as it was.
        if (dynamicsNewData == null) {
            return;
        }

        // A null count view marks the stub as not yet inflated; a ViewStub inflates only once, so
        // later binds reuse the views found here.
        if (mImagesCountTextView == null) {
            mRightBigImagesViewStub.inflate();

            mRightBigImageView = (ImageView) itemView.findViewById(R.id.common_right_big_images_imageView);
            mLeftTopImageView = (ImageView) itemView.findViewById(R.id.common_right_big_top_small_images_imageView);
            mLeftBottomImageView = (ImageView) itemView.findViewById(R.id.common_right_big_bottom_small_images_imageView);

            mImagesCountTextView = (TextView) itemView.findViewById(R.id.common_right_big_images_count_textView);

            // The precomputed sizes go into the inflated views' layout params once, at inflation.
            ViewGroup.LayoutParams layoutParams = mRightBigImageView.getLayoutParams();
            layoutParams.width = mRightBigImageWidth;
            layoutParams.height = mRightBigImageHeight;

            layoutParams = mLeftTopImageView.getLayoutParams();
            layoutParams.width = mLeftSmallImageWidth;
            layoutParams.height = mLeftSmallImageHeight;

            layoutParams = mLeftBottomImageView.getLayoutParams();
            layoutParams.width = mLeftSmallImageWidth;
            layoutParams.height = mLeftSmallImageHeight;
        }

        String[] mInfoImages = dynamicsNewData.getPoster();
        if (!ListUtils.isEmpty(mInfoImages)) {
            int arrayLen = mInfoImages.length;
            String rightBigUrl;
            String leftTopUrl;
            String leftBottomUrl;

            // Short arrays are filled in by repetition: with two URLs, the second fills both small
            // slots; with one, it fills all three. Extra URLs are ignored. An empty array skips
            // loading, so the pictures from an earlier bind stay.
            if (arrayLen >= 3) {
                rightBigUrl = mInfoImages[0];
                leftTopUrl = mInfoImages[1];
                leftBottomUrl = mInfoImages[2];
            } else if(arrayLen >= 2) {
                rightBigUrl = mInfoImages[0];
                leftTopUrl = mInfoImages[1];
                leftBottomUrl = leftTopUrl;
            } else {
                rightBigUrl = mInfoImages[0];
                leftTopUrl = rightBigUrl;
                leftBottomUrl = rightBigUrl;
            }

            // The large slot uses the middle style suffix and the small slots use list_s, and each
            // load is sized to its slot.
            ImageLoader.displayImage(mCtx, StringUtils.join(rightBigUrl, "?x-oss-process=style/middle"), mRightBigImageView, mRightBigImageWidth, mRightBigImageHeight);
            ImageLoader.displayImage(mCtx, StringUtils.join(leftTopUrl, "?x-oss-process=style/list_s"), mLeftTopImageView, mLeftSmallImageWidth, mLeftSmallImageHeight);
            ImageLoader.displayImage(mCtx, StringUtils.join(leftBottomUrl, "?x-oss-process=style/list_s"), mLeftBottomImageView, mLeftSmallImageWidth, mLeftSmallImageHeight);
        }

        // The count label is set after the images, and is still set when the poster array is
        // empty.
        mImagesCountTextView.setText(StringUtils.format(mImagesCountStr, dynamicsNewData.getAlbum_count()));
    }
}
