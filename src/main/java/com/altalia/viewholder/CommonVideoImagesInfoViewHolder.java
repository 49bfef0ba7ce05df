/*
 * Binds a feed item that shows a video block plus a grid of picture thumbnails, on top of the
 * video binding done by the parent holder. updateData runs the parent binding first. It then
 * inflates the images ViewStub once and rebuilds the thumbnails from whichever of dynamicsData or
 * dynamicsNewData is present. A single picture spans the row, while several pictures are laid out
 * three per horizontal row, with a "+N" tile in one case. Each thumbnail shares one static click
 * listener, which reads the item back from a view tag and opens the details screen.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.utils.RoundImageView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public final class CommonVideoImagesInfoViewHolder extends CommonOnlyVideoInfoViewHolder {
    private LinearLayout mImagesLinearLayout;
    /**
     * One listener instance serves every thumbnail this holder creates; it keeps no state and
     * finds the item through the tag on the clicked view.
     */
    private CommonVideoImagesMyDebouncingOnClickListener mCommonVideoImagesMyDebouncingOnClickListener = new CommonVideoImagesMyDebouncingOnClickListener();


    @BindView(R.id.common_info_images_viewStub)
    ViewStub mImagesViewStub;

    public CommonVideoImagesInfoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int adapterPosition) {
        super.updateData(commonInfoData, adapterPosition);

        // A ViewStub can be inflated only once, because inflation removes it from the hierarchy.
        // The container is therefore cached, and the null check keeps later binds of this recycled
        // holder from inflating again.
        if (null == mImagesLinearLayout) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }

        updateImagesLayout(commonInfoData);
    }

    private void updateImagesLayout(CommonInfoData commonInfoData) {
        String[] imageStringArray = null;
        String poster = null;

        // dynamicsData wins when both are set: its img array supplies the thumbnails, otherwise
        // the poster array of dynamicsNewData does; the video poster URL is read only when a video
        // object exists.
        if (null != commonInfoData.dynamicsData) {
            imageStringArray = commonInfoData.dynamicsData.getImg();
            VideoPlayData videoPlayData = commonInfoData.dynamicsData.getVideo_object();

            if (null != videoPlayData) {
                poster = videoPlayData.getPoster();
            }
        } else if (null != commonInfoData.dynamicsNewData) {
            imageStringArray = commonInfoData.dynamicsNewData.getPoster();
            VideoPlayData video = commonInfoData.dynamicsNewData.getVideo();

            if (null != video) {
                poster = video.getPoster();
            }
        }

        // With no pictures, thumbnails left by an earlier item bound to this recycled holder are
        // cleared so they don't show on this one.
        if (ListUtils.isEmpty(imageStringArray)) {
            if (null != mImagesLinearLayout
                    && mImagesLinearLayout.getChildCount() > 0) {
                mImagesLinearLayout.removeAllViews();
            }
            return;
        }


        if (null == mImagesLinearLayout) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }

        // Old thumbnails must go before new ones are added, or the grid would grow on every bind
        // of the recycled holder.
        if (mImagesLinearLayout.getChildCount() > 0) {
            mImagesLinearLayout.removeAllViews();
        }

        Resources resources = mCtx.getResources();
        int itemWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
        int horizontalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        int imageWidth = 0;
        int imageHeight = 0;
        int length = imageStringArray.length;

        // Single picture: the width is the row minus a margin on each side, e.g. 1080 - 2 * 30 =
        // 1020, and the height follows the image, limited by imageHeightMax; its click index is 0.
        if (length == 1) {
            RoundImageView imageView = new RoundImageView(mCtx);
            imageView.setId(R.id.customer_view_default_id);
            imageView.setTag(R.id.glide_tag_second_imageView, commonInfoData);
            imageView.setTag(R.id.glide_tag_imageView, 0);
            imageView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);

            imageWidth = itemWidth - horizontalMargin * 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            int imageHeightMax = DeviceUtils.getScreenWidthAndHeight(mCtx, false);
            imageView.setLayoutParams(layoutParams);

            ImageLoader.displayImageHighLimit(mCtx,
                    StringUtils.join(imageStringArray[0], "?x-oss-process=style/list_m"),
                    imageView,
                    imageHeightMax);

            mImagesLinearLayout.addView(imageView);

        } else {
            int squareEachOther = resources.getDimensionPixelOffset(R.dimen.standard_big_line_size);
            // Three cells must fit in the row after the side margins and gaps: with itemWidth
            // 1080, margin 30 and gap 6, (1080 - (30 + 6) * 2) / 3 = 336, and the height 336 *
            // 0.69 = 231.84 truncates to 231.
            imageWidth = (itemWidth - (horizontalMargin + squareEachOther) * 2) / 3;
            imageHeight = (int) (imageWidth * 0.69f);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout innerLinearLayout = new LinearLayout(mCtx);
            innerLinearLayout.setLayoutParams(linearLayoutParams);
            innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

            mImagesLinearLayout.addView(innerLinearLayout);

            boolean isVideoUrl = StringUtils.isVideoUrl(poster);

            for (int i = 0; i < length; i++) {
                String imageUrl = imageStringArray[i];
                // Empty URLs are skipped, but i still advances, so the click index, the margin
                // choice and the i == 2 check below follow the array position, not the number of
                // cells drawn.
                if (TextUtils.isEmpty(imageUrl)) continue;

                // 大于3张有更多提示
                if (i == 2 && length > 3 && isVideoUrl) {
                    // With more than three pictures and a poster that is a video URL, the third
                    // slot becomes a tile showing the rest, e.g. 7 pictures give "+4". The loop
                    // then stops, so at most three cells are drawn in that case.
                    LayoutInflater inflater =
                            (LayoutInflater) mCtx.getSystemService
                                    (Context.LAYOUT_INFLATER_SERVICE);
                    View morePicView = inflater.inflate(R.layout.dynamics_item_pic_more, innerLinearLayout, false);
                    TextView moreTextView = morePicView.findViewById(R.id.dynamics_item_pic_more_textView);
                    moreTextView.setText("+" + (length - 3));
                    ImageView imageView = morePicView.findViewById(R.id.dynamics_item_pic_more_imageView);
                    imageView.setId(R.id.customer_view_default_id);
                    imageView.setTag(R.id.glide_tag_second_imageView, commonInfoData);
                    imageView.setTag(R.id.glide_tag_imageView, i);
                    imageView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageHeight;

                    ImageLoader.displayImage(mCtx,
                            StringUtils.join(imageUrl, "?x-oss-process=style/list_s"),
                            imageView,
                            imageWidth,
                            imageHeight);

                    innerLinearLayout.addView(morePicView);
                    break;
                }

                // 每 3张 换一行
                if (innerLinearLayout.getChildCount() == 3) {
                    // A row that already holds three cells is followed by a fresh row appended to
                    // the container, so indices 3, 4 and 5 land on the second row.
                    innerLinearLayout = new LinearLayout(mCtx);
                    innerLinearLayout.setLayoutParams(linearLayoutParams);
                    innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mImagesLinearLayout.addView(innerLinearLayout);
                }

                ImageView imageView = new ImageView(mCtx);
                imageView.setId(R.id.customer_view_default_id);
                imageView.setTag(R.id.glide_tag_second_imageView, commonInfoData);
                imageView.setTag(R.id.glide_tag_imageView, i);
                imageView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth, imageHeight);

                // The right gap follows the index: i = 0 and 1 get squareEachOther, while i = 2,
                // 5, 8 (where (i + 1) % 3 == 0) get none, so the third cell sits flush with the
                // row end.
                if (i > 0) {
                    lp.rightMargin = ((i + 1) % 3 == 0 ? 0 : squareEachOther);
                } else {
                    lp.rightMargin = squareEachOther;
                }
                // More than one child in the container means this cell is on the second row or
                // later, so it gets a top gap; first-row cells get none.
                if (mImagesLinearLayout.getChildCount() > 1) {
                    lp.topMargin = squareEachOther;
                }
                imageView.setLayoutParams(lp);

                ImageLoader.displayImage(mCtx,
                        StringUtils.join(imageUrl, "?x-oss-process=style/list_s"),
                        imageView,
                        imageWidth,
                        imageHeight);

                innerLinearLayout.addView(imageView);
            }
        }
    }

    /**
     * Opens the details screen for the item stored under glide_tag_second_imageView; clicks on
     * views whose id is not customer_view_default_id do nothing.
     */
    private static class CommonVideoImagesMyDebouncingOnClickListener extends MyDebouncingOnClickListener {

        @Override
        public void doClick(View viewClick) {
            int id = viewClick.getId();
            if (id == R.id.customer_view_default_id) {
                CommonInfoData commonInfoData = (CommonInfoData) viewClick.getTag(R.id.glide_tag_second_imageView);
                IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();

                // A null dynamicsData means the item came from dynamicsNewData, which supplies a
                // type as well as an id; dynamicsData passes only its id.
                if (null == commonInfoData.dynamicsData) {
                    homeInfoDetailsJumpData.id = commonInfoData.dynamicsNewData.getId();
                    homeInfoDetailsJumpData.type = commonInfoData.dynamicsNewData.getType();
                } else {
                    homeInfoDetailsJumpData.id = commonInfoData.dynamicsData.getId();
                }

                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpHomeInfoDetails(homeInfoDetailsJumpData);
            }
        }
    }
}
