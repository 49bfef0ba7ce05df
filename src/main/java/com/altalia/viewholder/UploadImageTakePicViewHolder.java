/*
 * Shows the square "take picture" cell of an image upload grid and reports taps on it. The
 * constructor sizes the cell and optionally swaps the button background. updateData hides the
 * whole cell once the position reaches the configured image limit. A tap first passes through an
 * AntiShake check and then goes to the OnTakePicListener given at construction.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.request.bean.GridImageData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

// 拍照的ViewHolder
public final class UploadImageTakePicViewHolder extends BaseViewHolder<GridImageData> implements View.OnClickListener {

    @BindView(R.id.upload_img_take_pic_textView)
    View mTakePicView;

    /**
     * Resolved from an integer resource; updateData compares the adapter position against it to
     * decide whether the cell is shown.
     */
    @BindInt(R.integer.max_image_selected)
    int mMaxImageCount;

    /**
     * May be null, in which case taps are silently ignored after the AntiShake check.
     */
    private OnTakePicListener mOnTakePicListener;
    private AntiShake mAntiShake;

    public interface OnTakePicListener {
        void onTakePic();
    }

    /**
     * width sets both sides of the cell, and resId replaces the button background only when it is
     * positive.
     */
    public UploadImageTakePicViewHolder(View itemView, OnTakePicListener onTakePicListener, int width, int resId) {
        super(itemView);
        mAntiShake = new AntiShake();
        mOnTakePicListener = onTakePicListener;
        // itemView must already carry layout params, otherwise the field writes below throw a
        // NullPointerException.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = width;
        params.height = width;
        if (resId > 0) {
            // mTakePicView is used straight after super(itemView), so it has to be bound by then;
            // a resId of 0 or less keeps the layout's own background.
            mTakePicView.setBackgroundResource(resId);
        }
    }

    /**
     * data is not read; only position matters, for example with mMaxImageCount 9 the cell at
     * position 9 becomes GONE and every other position is VISIBLE.
     */
    @Override
    public void updateData(final GridImageData data, int position) {
        // 位置等于最大图片数时隐藏添加按钮，其他的显示添加按钮
        ViewUtils.setViewVisibility(itemView, position == mMaxImageCount ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.upload_img_take_pic_textView)
    @Override
    public void onClick(View v) {
        // When check() returns true the tap is dropped before the listener is reached.
        if (mAntiShake.check()) {
            return;
        }

        if (mOnTakePicListener != null){
            mOnTakePicListener.onTakePic();
        }
    }
}
