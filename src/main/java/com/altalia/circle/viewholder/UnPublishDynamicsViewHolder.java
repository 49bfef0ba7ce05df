/*
 * Binds one locally stored, not yet published post to a swipeable list row and forwards taps on
 * its status text and delete button. updateData fills the whole row: upload state, a cover taken
 * from the video path or from the first entry of the image JSON, the type label and the publish
 * time. updatePartData refreshes only the upload state. Each bind tags the two clickable views
 * with the item and its position, and onViewClick reads those tags back to tell the listener which
 * item was hit.
 */
package com.altalia.circle.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.circle.inter.OnDynamicsItemClick;
import com.altalia.db.bean.DynamicsDbData;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.imagepicker.manager.ConfigManager;
import com.altalia.main.R;
import com.altalia.response.circle.ImageData;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UnPublishDynamicsViewHolder extends BaseViewHolder<DynamicsDbData> {

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout mSwipeMenuLayout;
    //帖子图片
    @BindView(R.id.dynamics_poster_imageView)
    ImageView mDynamicsPosterImage;
    //发布时间
    @BindView(R.id.publish_time_textView)
    TextView mPublishTimeTextView;
    //帖子类型
    @BindView(R.id.dynamics_poster_type_textView)
    TextView mDynamicsPosterTypeTextView;
    //帖子状态
    @BindView(R.id.dynamics_status_textView)
    TextView mDynamicsStatusTextView;
    //上传进度
    @BindView(R.id.dynamics_upload_progressBar)
    BGAProgressBar mDynamicsUploadProgressBar;
    //帖子删除
    @BindView(R.id.dynamics_delete_button)
    Button mDynamicsDeleteButton;

    @BindDimen(R.dimen.standard_s_micro_margin)
    int cornerRadius;
    @BindString(R.string.video_str)
    String videoStr;
    @BindString(R.string.photo_str)
    String photoStr;
    /**
     * Format pattern for the time line; updateData passes the stored publish time as its one
     * argument.
     */
    @BindString(R.string.publish_time_str)
    String publishTimeStr;

    /**
     * Built once in the constructor and reused for every photo cover load in this row.
     */
    private RequestOptions options;
    private OnDynamicsItemClick listener;

    /**
     * One instance is shared by both clickable views, so a single gate decides whether any tap in
     * this row is handled.
     */
    private AntiShake antiShake = new AntiShake();

    public UnPublishDynamicsViewHolder(View itemView, OnDynamicsItemClick itemClickListener) {
        super(itemView);
        listener = itemClickListener;


        // Photo covers get circle cropping, the rounded-corner transform and an error drawable
        // shown when the load fails.
        CornerTransform transform = new CornerTransform(mCtx, cornerRadius);
        options = new RequestOptions()
                .circleCrop()
                .transform(transform)
                .error(R.drawable.list_def_icon);
    }

    @Override
    public void updateData(DynamicsDbData data, int pos) {
        super.updateData(data, pos);

        // The item goes in the default tag and the position under a keyed tag. onViewClick needs
        // both, so both views are tagged on every bind; otherwise a recycled row would report its
        // previous item.
        mDynamicsDeleteButton.setTag(data);
        mDynamicsStatusTextView.setTag(data);

        mDynamicsDeleteButton.setTag(R.id.recycler_view_position_tag, pos);
        mDynamicsStatusTextView.setTag(R.id.recycler_view_position_tag, pos);

        // Status 3 hides the status text and shows the bar at the stored progress. Every other
        // status does the reverse, which leaves the text visible and tappable for the upload
        // action.
        int uploadStatus = data.getUploadStatus();
        int progress = data.getProgress();
        // 3: uploading
        if (uploadStatus == 3){
            ViewUtils.setViewVisibility(mDynamicsStatusTextView,View.GONE);
            ViewUtils.setViewVisibility(mDynamicsUploadProgressBar,View.VISIBLE);
            mDynamicsUploadProgressBar.setProgress(progress);
        }else {
            ViewUtils.setViewVisibility(mDynamicsStatusTextView,View.VISIBLE);
            ViewUtils.setViewVisibility(mDynamicsUploadProgressBar,View.GONE);
        }
        String videoPath = data.getVideo();
        // A null or empty video path means a photo post, whose cover is the img_url of the first
        // element in the parsed JSON list.
        if (TextUtils.isEmpty(videoPath)) {
            String imageJson = data.getImageJson();
            // 解析图片列表，取第一张作为封面
            Gson gson = new Gson();
            List<ImageData> imageList = gson.fromJson(imageJson, new TypeToken<List<ImageData>>() {
            }.getType());
            ImageData imageData = imageList.get(0);
            String url = imageData.img_url;

            ImageLoader.displayImageCustomOption(mCtx, url, mDynamicsPosterImage, options);
            mDynamicsPosterTypeTextView.setText(photoStr);
        }else {

            // Video covers go through the image picker's configured loader. Any exception there is
            // only printed, and the type label and time are still set.
            try {
                ConfigManager.getInstance().getImageLoader().loadImage(mDynamicsPosterImage, videoPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDynamicsPosterTypeTextView.setText(videoStr);
        }

        String publishTime = data.getPublishTime();
        mPublishTimeTextView.setText(String.format(publishTimeStr,publishTime));
    }

    @Override
    public void updatePartData(List<DynamicsDbData> data, int pos) {
        super.updatePartData(data, pos);

        // Only the first element of the payload is read and only the upload views change, so the
        // cover, label and time from the last full bind stay as they are.
        DynamicsDbData dynamicsDbData = data.get(0);

        int uploadStatus = dynamicsDbData.getUploadStatus();
        int progress = dynamicsDbData.getProgress();
        // 3: uploading
        if (uploadStatus == 3){
            ViewUtils.setViewVisibility(mDynamicsStatusTextView,View.GONE);
            ViewUtils.setViewVisibility(mDynamicsUploadProgressBar,View.VISIBLE);
            mDynamicsUploadProgressBar.setProgress(progress);
        }else {
            ViewUtils.setViewVisibility(mDynamicsStatusTextView,View.VISIBLE);
            ViewUtils.setViewVisibility(mDynamicsUploadProgressBar,View.GONE);
        }

    }

    @OnClick({R.id.dynamics_status_textView, R.id.dynamics_delete_button})
    public void onViewClick(View view) {

        // When check() returns true, the tap is dropped before any tag is read.
        if (antiShake.check()) {
            return;
        }

        if (listener == null) {
            return;
        }
        DynamicsDbData data = (DynamicsDbData) view.getTag();
        int pos = (int) view.getTag(R.id.recycler_view_position_tag);

        if (data == null) {
            return;
        }

        // The view id picks the callback: the status text requests an upload and the delete button
        // requests removal.
        switch (view.getId()) {
            case R.id.dynamics_status_textView:
                listener.onDynamicsUploadClick(data, pos);
                break;
            case R.id.dynamics_delete_button:
                listener.onDynamicsDeleteClick(data, pos);
                break;
        }
    }
}
