/*
 * Binds an info row whose media area shows one large picture on the left, two small ones stacked
 * on its right, and an image-count label. The constructor sizes the three pictures from the screen
 * width once. updateData lets the parent fill the shared info parts and switches between feed and
 * non-feed chrome. It then inflates the picture stub on first use and loads up to three poster
 * URLs into it.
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

public final class CommonImagesLeftInfoViewHolder extends CommonInfoViewHolder {

    @BindView(R.id.common_info_left_big_images_viewStub)
    ViewStub mLeftBigImagesViewStub;

    @BindString(R.string.images_count_str)
    String mImagesCountStr;

    private ImageView mLeftBigImageView;
    private ImageView mRightTopImageView;
    private ImageView mRightBottomImageView;
    private TextView mImagesCountTextView;
    /**
     * Height-to-width factor for the picture block.
     */
    private double rato = 66.0 / 100.0;

    private int mRightSmallImageWidth;
    private int mLeftBigImageWidth;
    private int mLeftBigImageHeight;

    private int mRightSmallImageHeight;

    public CommonImagesLeftInfoViewHolder(View itemView) {
        super(itemView);
        Resources resources = mCtx.getResources();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
        int verticalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        int bigLineSize = resources.getDimensionPixelOffset(R.dimen.standard_big_line_size);
        // The usable width, after both side margins and one divider, is split in thirds. With
        // screen width 1080, margins of 30 and a divider of 6: (1080-60-6)/3 = 338 per small
        // column, so the large picture is 676 wide.
        mRightSmallImageWidth = (screenWidth - verticalMargin - verticalMargin - bigLineSize) / 3;
        mLeftBigImageWidth = mRightSmallImageWidth + mRightSmallImageWidth;
        // 676*0.66 = 446.16, which truncates to 446; adding the divider gives 452.
        mLeftBigImageHeight = (int) (mLeftBigImageWidth * rato) + bigLineSize;

        // The cast applies before the division: 446/2 = 223, so two stacked small pictures plus
        // the divider make 452, which matches the large picture's height up to rounding.
        mRightSmallImageHeight = (int) (mLeftBigImageWidth * rato) / 2;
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
        // Without content, only the chrome above is applied, and the picture area stays as it was.
        if (dynamicsNewData == null) {
            return;
        }

        // A null count view marks the stub as not yet inflated. A ViewStub can be inflated only
        // once, so this guard stops rebinds from inflating it again.
        if (mImagesCountTextView == null) {
            mLeftBigImagesViewStub.inflate();

            mLeftBigImageView = (ImageView) itemView.findViewById(R.id.common_left_big_images_imageView);
            mRightTopImageView = (ImageView) itemView.findViewById(R.id.common_left_big_top_small_images_imageView);
            mRightBottomImageView = (ImageView) itemView.findViewById(R.id.common_left_big_bottom_small_images_imageView);

            mImagesCountTextView = (TextView) itemView.findViewById(R.id.common_left_big_images_count_textView);

            // Sizes from the constructor are written into the inflated views' layout params once,
            // at inflation.
            ViewGroup.LayoutParams layoutParams = mLeftBigImageView.getLayoutParams();
            layoutParams.width = mLeftBigImageWidth;
            layoutParams.height = mLeftBigImageHeight;

            layoutParams = mRightTopImageView.getLayoutParams();
            layoutParams.width = mRightSmallImageWidth;
            layoutParams.height = mRightSmallImageHeight;

            layoutParams = mRightBottomImageView.getLayoutParams();
            layoutParams.width = mRightSmallImageWidth;
            layoutParams.height = mRightSmallImageHeight;
        }
        // The count comes from getAlbum_count() and does not depend on how many poster URLs
        // arrive.
        mImagesCountTextView.setText(StringUtils.format(mImagesCountStr, dynamicsNewData.getAlbum_count()));

        String[] mInfoImages = dynamicsNewData.getPoster();
        if (!ListUtils.isEmpty(mInfoImages)) {
            int arrayLen = mInfoImages.length;
            String leftBigUrl;
            String rightTopUrl;
            String rightBottomUrl;

            // Fewer than three URLs are filled in by repetition: with two, the second fills both
            // small slots; with one, it fills all three. URLs past the third are ignored. An empty
            // poster array loads nothing, so the views keep what they showed before.
            if (arrayLen >= 3) {
                leftBigUrl = mInfoImages[0];
                rightTopUrl = mInfoImages[1];
                rightBottomUrl = mInfoImages[2];
            } else if(arrayLen >= 2) {
                leftBigUrl = mInfoImages[0];
                rightTopUrl = mInfoImages[1];
                rightBottomUrl = rightTopUrl;
            } else {
                leftBigUrl = mInfoImages[0];
                rightTopUrl = leftBigUrl;
                rightBottomUrl = rightTopUrl;
            }

            // The large slot gets the middle style suffix and the small slots get list_s, and each
            // load is sized to its slot.
            ImageLoader.displayImage(mCtx, StringUtils.join(leftBigUrl, "?x-oss-process=style/middle"), mLeftBigImageView, mLeftBigImageWidth, mLeftBigImageHeight);
            ImageLoader.displayImage(mCtx, StringUtils.join(rightTopUrl, "?x-oss-process=style/list_s"), mRightTopImageView, mRightSmallImageWidth, mRightSmallImageHeight);
            ImageLoader.displayImage(mCtx, StringUtils.join(rightBottomUrl, "?x-oss-process=style/list_s"), mRightBottomImageView, mRightSmallImageWidth, mRightSmallImageHeight);
        }
    }
}
