/*
 * Extends the video holder with an image block under the video: updateData first runs the video
 * binding, inflates the images stub once, then rebuilds the block's children from the entry's
 * image URLs on every bind. One image becomes a single full-width rounded view capped at screen
 * height; two or more become rows of three fixed-size thumbnails. When the poster URL is a video
 * URL and there are more than three images, the third cell becomes a "+N" tile and the rest are
 * not drawn. Every generated image view gets the same id and the entry as a keyed tag, so one
 * shared debouncing listener opens the detail page.
 */
package com.altalia.ait.viewholder;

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
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.ui.utils.RoundImageView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public class RvNormalVideoImageViewHolder extends RvNormalOnlyVideoViewHolder {

    /**
     * Shared by all image views built in updateImagesLayout for this holder.
     */
    private CommonVideoImagesMyDebouncingOnClickListener mCommonVideoImagesMyDebouncingOnClickListener = new CommonVideoImagesMyDebouncingOnClickListener();

    private static class CommonVideoImagesMyDebouncingOnClickListener extends MyDebouncingOnClickListener {
        @Override
        public void doClick(View v) {

            int viewId = v.getId();
            // Only views given customer_view_default_id respond; all generated image views,
            // including the "+N" tile, get that id.
            if (viewId == R.id.customer_view_default_id) {
                // The entry is stored under a keyed tag rather than the plain tag, so the view's
                // default tag stays free.
                RvLimoNewsData rvLimoNewsData = (RvLimoNewsData) v.getTag(R.id.glide_tag_second_imageView);
                IntentUtils intentUtils = new IntentUtils();
                IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                homeInfoDetailsJumpData.id = rvLimoNewsData.getId();

                RvCmsDetailData rvCmsDetailData = rvLimoNewsData.getCms_detail();
                if (null != rvCmsDetailData) {
                    homeInfoDetailsJumpData.type = rvCmsDetailData.getType();
                }

                intentUtils.jumpHomeInfoDetails(homeInfoDetailsJumpData);
            }
        }
    }

    public RvNormalVideoImageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 多图容器
     */
    private LinearLayout mImagesLinearLayout;

    @BindView(R.id.common_info_images_viewStub)
    ViewStub mImagesViewStub;

    @Override
    public void updateData(RvLimoNewsData rvLimoNewsData, int position) {
        super.updateData(rvLimoNewsData, position);
        // A ViewStub can only be inflated once, so a non-null container marks the stub as already
        // replaced and it is not inflated again.
        if (null == mImagesLinearLayout) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }
        updateImagesLayout(rvLimoNewsData);
    }

    /**
     * 更新图片集合
     *
     * @param rvLimoNewsData common info data
     */
    private void updateImagesLayout(RvLimoNewsData rvLimoNewsData) {

        String[] img = rvLimoNewsData.getImg();
        // The poster URL is only used later to decide whether the "+N" tile may appear.
        String pic = rvLimoNewsData.getVideo_object().getPoster();
        // A null or empty image array still clears any rows left from a previous entry on this
        // recycled holder before returning.
        if (ListUtils.isEmpty(img)) {

            if (null != mImagesLinearLayout && mImagesLinearLayout.getChildCount() > 0) {
                // 删除集合下面的所有数据, 防止数据重复

                mImagesLinearLayout.removeAllViews();
            }
            return;
        }

        if (null == mImagesLinearLayout) {
            mImagesViewStub.inflate();
            mImagesLinearLayout = itemView.findViewById(R.id.common_linearLayout);
        }
        // 删除集合下面的所有数据, 防止数据重复
        if (mImagesLinearLayout.getChildCount() > 0) {

            mImagesLinearLayout.removeAllViews();
        }
        Resources res = mCtx.getResources();
        // 获取屏幕的宽度
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
        // 内容容器 padding
        int pad = res.getDimensionPixelOffset(R.dimen.vertical_margin);
        int picLength = img.length;
        if (picLength == 1) {

            RoundImageView dynamicsView = new RoundImageView(mCtx);
            dynamicsView.setId(R.id.customer_view_default_id);
            dynamicsView.setTag(R.id.glide_tag_second_imageView, rvLimoNewsData);
            dynamicsView.setTag(R.id.glide_tag_imageView, 0);
            dynamicsView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);
            // Width is screen width minus the content padding on both sides, e.g. 1080 − 2 × 48 =
            // 984 px; height follows the image.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth - pad * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dynamicsView.setLayoutParams(lp);
            // maxHeight 显示屏幕高度
            int maxHeight = DeviceUtils.getScreenWidthAndHeight(mCtx, false);
            // The first URL gets the list_m style suffix and the loaded image is limited to the
            // screen height.
            ImageLoader.displayImageHighLimit(mCtx, StringUtils.join(img[0], "?x-oss-process=style/list_m"), dynamicsView, maxHeight);
            mImagesLinearLayout.addView(dynamicsView);
        } else {
            int childRightMargin = res.getDimensionPixelOffset(R.dimen.standard_big_line_size);
            // 由于 3张图之间 有间隙, 需要在 padding 基础上, 加上图片间距
            int picWidth = (screenWidth - (pad + childRightMargin) * 2) / 3;

            // Thumbnail height is 0.69 of its width, e.g. 324 × 0.69 = 223.56, truncated to 223
            // px.
            int picHeight = (int) (picWidth * 0.69f);
            LinearLayout dynamicsItemLayout = new LinearLayout(mCtx);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dynamicsItemLayout.setLayoutParams(lp);
            dynamicsItemLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The first row is added before the loop, so the container always holds at least one
            // row here.
            mImagesLinearLayout.addView(dynamicsItemLayout);
            // 判断是否有视频
            boolean isVideo = StringUtils.isVideoUrl(pic);
            for (int i = 0; i < picLength; i++) {
                String url = img[i];
                // Empty URLs are skipped, but the index i still advances, so margins and stored
                // indexes follow array position, not drawn position.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // 这里如果是视频的话，只显示3张图片内容
                if (i == 2 && picLength > 3 && isVideo) {

                    // 展示更多 item 样式
                    View picMoreView = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dynamics_item_pic_more, dynamicsItemLayout, false);
                    TextView remainPicTextView = picMoreView.findViewById(R.id.dynamics_item_pic_more_textView);
                    // 显示还有 图片总数 - 3 张
                    String remain = "+" + (picLength - 3);
                    remainPicTextView.setText(remain);
                    ImageView imageView = picMoreView.findViewById(R.id.dynamics_item_pic_more_imageView);
                    imageView.setId(R.id.customer_view_default_id);
                    imageView.setTag(R.id.glide_tag_second_imageView, rvLimoNewsData);
                    imageView.setTag(R.id.glide_tag_imageView, i);
                    imageView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);
                    // 设置 图片 宽 /高
                    ViewGroup.LayoutParams lpp = imageView.getLayoutParams();
                    lpp.width = picWidth;
                    lpp.height = picHeight;
                    // 加载图片
                    ImageLoader.displayImage(mCtx, StringUtils.join(url, "?x-oss-process=style/list_s"), imageView, picWidth, picHeight);
                    dynamicsItemLayout.addView(picMoreView);
                    // Stops the loop so no images after the "+N" tile are added.
                    break;
                }

                // 每行满 3 张图片时, 生成新的 LinearLayout 作为父控件
                if (dynamicsItemLayout.getChildCount() == 3) {
                    dynamicsItemLayout = new LinearLayout(mCtx);
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dynamicsItemLayout.setLayoutParams(lp);
                    dynamicsItemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mImagesLinearLayout.addView(dynamicsItemLayout);
                }
                ImageView dynamicsView = new ImageView(mCtx);
                // 设置 ImageView 的tag 标签
                dynamicsView.setId(R.id.customer_view_default_id);
                dynamicsView.setTag(R.id.glide_tag_second_imageView, rvLimoNewsData);
                dynamicsView.setTag(R.id.glide_tag_imageView, i);
                dynamicsView.setOnClickListener(mCommonVideoImagesMyDebouncingOnClickListener);
                dynamicsView.setScaleType(ImageView.ScaleType.FIT_XY);
                // 设置图片布局参数
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(picWidth, picHeight);
                // Only the last cell of a row gets no right gap: indexes 0, 1, 3, 4 get the gap, 2
                // and 5 get none.
                if (i > 0) {
                    // (i + 1) % 3 == 0 时为行内最后一张, 右边间距为0, 否则是childRightMargin
                    itemLp.rightMargin = (i + 1) % 3 == 0 ? 0 : childRightMargin;
                } else {
                    itemLp.rightMargin = childRightMargin;
                }

                // dynamicsItemLayout -> 代表行
                if (mImagesLinearLayout.getChildCount() > 1) {
                    itemLp.topMargin = childRightMargin;
                }

                dynamicsView.setLayoutParams(itemLp);
                // Thumbnails use the list_s style suffix and load at the fixed cell size.
                ImageLoader.displayImage(mCtx, StringUtils.join(url, "?x-oss-process=style/list_s"), dynamicsView, picWidth, picHeight);
                dynamicsItemLayout.addView(dynamicsView);
            }
        }
    }
}
