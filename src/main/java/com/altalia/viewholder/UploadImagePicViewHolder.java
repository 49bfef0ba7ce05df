/*
 * Binds one tile of an image-upload grid. The tile is made square at the size given to the
 * constructor. updateData loads the picture and shows a spinning progress bar while uploading, or
 * a retry overlay after a failure. Taps on the delete icon or the overlay pass the tile's
 * GridImageData, held in the view tags, to an OnImageOptionalListener.
 */
package com.altalia.viewholder;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.request.bean.GridImageData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class UploadImagePicViewHolder extends BaseViewHolder<GridImageData> implements View.OnClickListener {
    @BindView(R.id.upload_img_item_imageView)
    ImageView mImageItemImageView;
    @BindView(R.id.upload_img_item_del_imageView)
    ImageView mImageItemDelImageView;
    @BindView(R.id.upload_img_again_layout)
    View mImageAgainView;
    @BindView(R.id.upload_img_item_progressBar)
    CircularProgressBar mCircularProgressBar;

    private OnImageOptionalListener mOnImageOptionalListener;
    private AntiShake mAntiShake = new AntiShake();
    private int mItemSize;

    public UploadImagePicViewHolder(View itemView, OnImageOptionalListener onImageOptionalListener, int size) {
        super(itemView);
        mOnImageOptionalListener = onImageOptionalListener;
        mItemSize = size;
        // Sets the item view's own layout params, so the tile is size by size pixels whatever the
        // layout file declares.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
    }

    @Override
    public void updateData(GridImageData gridImageData, int position) {
        // Both clickable views carry the current item, so onClick can report it without a
        // position.
        mImageItemDelImageView.setTag(gridImageData);
        mImageAgainView.setTag(gridImageData);
        ImageLoader.displayImage(mImageItemImageView.getContext(), gridImageData.picPath, mImageItemImageView, mItemSize);

        int uploadStatus = gridImageData.uploadStatus;
        // Only the UPLOADING state shows the bar and starts its indeterminate animation; every
        // other state hides it and calls progressiveStop.
        if (uploadStatus == GridImageData.UPLOADING) {
            ViewUtils.setViewVisibility(mCircularProgressBar, View.VISIBLE);
            ((Animatable) mCircularProgressBar.getIndeterminateDrawable()).start();
        }else {
            ViewUtils.setViewVisibility(mCircularProgressBar, View.GONE);
            mCircularProgressBar.progressiveStop();
        }
        // The retry overlay is visible only for UPLOAD_FAILED.
        ViewUtils.setViewVisibility(mImageAgainView, uploadStatus == GridImageData.UPLOAD_FAILED ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.upload_img_item_del_imageView, R.id.upload_img_again_layout})
    @Override
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        int clickViewId = view.getId();
        // Only the delete icon and the retry overlay route here, so any id other than delete
        // counts as a retry.
        if (clickViewId == R.id.upload_img_item_del_imageView) {
            if (mOnImageOptionalListener != null) {
                mOnImageOptionalListener.onDelImage((GridImageData) view.getTag());
            }
        } else {
            if (mOnImageOptionalListener != null) {
                // When a listener exists, the overlay is hidden at once, before the listener is
                // asked to retry.
                view.setVisibility(View.GONE);
                mOnImageOptionalListener.retryUploadImage((GridImageData) view.getTag());
            }
        }
    }

    public interface OnImageOptionalListener {
        void onDelImage(GridImageData gridImageData);

        void retryUploadImage(GridImageData gridImageData);
    }
}
