/*
 * Lays out one chat row of the right-hand kind for a private letter: it sets the content's left
 * margin, shows one of three content children (text, image or vehicle) and hides the other two,
 * then overlays a send status from mMsgStatus. A message still in progress shows an upload ring
 * with a percentage if it is an image, or a plain loading view otherwise. A failed message shows a
 * failure view whose taps go to the item click listener. Each status view is inflated from its
 * ViewStub the first time it is needed and then reused by this holder.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.OnItemLongClickListener;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.ui.utils.CircularProgressView;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;

public class PrivateLetterRightMsgViewHolder extends PrivateLetterMsgViewHolder {

    @BindView(R.id.pl_msg_image_main_layout)
    View mImageMainLayout;

    /**
     * These three views and mImageUploadingMainLayout stay null until their ViewStub is inflated.
     * The null check on each field is the only record of whether its stub has been inflated yet.
     */
    private CircularProgressView mCircularProgressView;
    private View mCommonLoadingView;
    private View mCommonLoadingFailedView;
    private View mImageUploadingMainLayout;

    /**
     * Receives taps on the failed-send view. The tapped view's tag carries the message data, and
     * the position passed is always 0.
     */
    private OnItemClickListener mOnItemClickListener;

    public PrivateLetterRightMsgViewHolder(View itemView, OnItemLongClickListener onItemLongClickListener, OnItemClickListener onItemClickListener) {
        super(itemView, onItemLongClickListener);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData, int position) {
        super.updateData(privateLetterMsgData, position);
        // When isRvMsg is true the margin is 0; otherwise it is mItemVMargin. Both branches assign
        // the margin, so a recycled holder never keeps the margin from an earlier message.
        if (privateLetterMsgData.mPrivateLetterLastData.isRvMsg()) {
            ((ViewGroup.MarginLayoutParams) mChildContentLayout.getLayoutParams()).leftMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) mChildContentLayout.getLayoutParams()).leftMargin = mItemVMargin;
        }
    }

    @Override
    protected void showRightNormalContentTextView(String content, PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        super.showRightNormalContentTextView(content, privateLetterMsgData);
        // The status overlay is set first. Exactly one of the image layout, the vehicle layout and
        // the text view is then made visible.
        showLoadingOrFailedView(privateLetterMsgData);
        ViewUtils.setViewVisibility(mImageMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mVehicleChildMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mNormalContentTextView, View.VISIBLE);
    }

    @Override
    protected void showRightNormalContentImageView(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        super.showRightNormalContentImageView(privateLetterMsgData);
        showLoadingOrFailedView(privateLetterMsgData);
        ViewUtils.setViewVisibility(mImageMainLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(mVehicleChildMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mNormalContentTextView, View.GONE);
    }

    @Override
    protected void showRightNormalContentVehicleView(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        super.showRightNormalContentVehicleView(privateLetterMsgData);
        showLoadingOrFailedView(privateLetterMsgData);
        ViewUtils.setViewVisibility(mImageMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mVehicleChildMainLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(mNormalContentTextView, View.GONE);
    }

    // status 1: still sending, status 2: sending failed
    private void showLoadingOrFailedView(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        int msgStatus = privateLetterMsgData.mMsgStatus;
        if (msgStatus == PrivateLetterActivity.PrivateLetterMsgData.MSG_STATUS_SEND_PROGRESS) {
            // An image message shows numeric progress. For example, an mUploadProgress of 45 sets
            // the ring to 45 and its label to "45%". Any other message in progress shows only the
            // loading view.
            if (privateLetterMsgData.mPrivateLetterSendMsgRequestBean.isImageMsg()) {
                initUploadingFileView();
                int uploadProgress = privateLetterMsgData.mUploadProgress;
                mCircularProgressView.setProgress(uploadProgress);
                mCircularProgressView.setText(uploadProgress + "%");
            } else {
                initLoadingView();
            }
        } else if (msgStatus == PrivateLetterActivity.PrivateLetterMsgData.MSG_STATUS_SEND_FAILED) {
            initLoadingFailedView(privateLetterMsgData);
        } else {
            // Any other status hides all three overlays. A recycled holder may still be showing an
            // overlay from a previous message.
            ViewUtils.setViewVisibility(mCommonLoadingView, View.GONE);
            ViewUtils.setViewVisibility(mCommonLoadingFailedView, View.GONE);
            ViewUtils.setViewVisibility(mImageUploadingMainLayout, View.GONE);
        }
    }

    private void initUploadingFileView() {
        // A ViewStub leaves the hierarchy once it has been inflated, so a second lookup would find
        // nothing. This block must run at most once per holder.
        if (mCircularProgressView == null) {
            ViewStub viewStub = itemView.findViewById(R.id.pl_msg_image_upload_viewStub);
            viewStub.inflate();
            mCircularProgressView = itemView.findViewById(R.id.image_upload_progressView);
            mCircularProgressView.setProgress(0);
            mImageUploadingMainLayout = itemView.findViewById(R.id.image_upload_main_layout);
        }
        // Each init method shows its own overlay and hides the other two, so at most one status
        // view is visible at a time.
        ViewUtils.setViewVisibility(mImageUploadingMainLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(mCommonLoadingView, View.GONE);
        ViewUtils.setViewVisibility(mCommonLoadingFailedView, View.GONE);
    }

    private void initLoadingView() {
        if (mCommonLoadingView == null) {
            ViewStub viewStub = itemView.findViewById(R.id.pl_msg_loading_viewStub);
            viewStub.inflate();
            mCommonLoadingView = itemView.findViewById(R.id.pl_msg_loading_view);
        }
        ViewUtils.setViewVisibility(mCommonLoadingView, View.VISIBLE);
        ViewUtils.setViewVisibility(mCommonLoadingFailedView, View.GONE);
        ViewUtils.setViewVisibility(mImageUploadingMainLayout, View.GONE);
    }

    private void initLoadingFailedView(PrivateLetterActivity.PrivateLetterMsgData privateLetterMsgData) {
        if (mCommonLoadingFailedView == null) {
            ViewStub viewStub = itemView.findViewById(R.id.pl_msg_loading_failed_viewStub);
            viewStub.inflate();
            mCommonLoadingFailedView = itemView.findViewById(R.id.pl_msg_loading_failed_view);
            // The listener is attached only once, at inflation. It reads the message from the
            // view's tag at click time, so it reports the data from the latest bind.
            mCommonLoadingFailedView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, v.getTag(), 0);
                    }
                }
            });
        }
        // The tag is refreshed on every bind so that a retry tap carries the current message.
        mCommonLoadingFailedView.setTag(privateLetterMsgData);
        ViewUtils.setViewVisibility(mCommonLoadingView, View.GONE);
        ViewUtils.setViewVisibility(mCommonLoadingFailedView, View.VISIBLE);
        ViewUtils.setViewVisibility(mImageUploadingMainLayout, View.GONE);
    }
}
