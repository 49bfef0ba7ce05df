/*
 * Drives an image-upload grid with two row kinds, chosen per item from GridImageData.viewType: an
 * item with ADD_PIC_CONTENT shows the take-picture cell, and any other value shows an
 * uploaded-image cell. getItemViewType, getContentLayoutId and createViewHolder must agree on that
 * split, since the base adapter uses the type to pick both the layout and the holder. Both holders
 * get the same small image size, and each gets its own listener.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.request.bean.GridImageData;
import com.altalia.viewholder.UploadImagePicViewHolder;
import com.altalia.viewholder.UploadImagePicViewHolder.OnImageOptionalListener;
import com.altalia.viewholder.UploadImageTakePicViewHolder;
import com.altalia.viewholder.UploadImageTakePicViewHolder.OnTakePicListener;

public final class GridImageAdapter extends BaseRecyclerAdapter<GridImageData, RecyclerView.ViewHolder> {
    private OnImageOptionalListener mOnImageOptionalListener;
    private OnTakePicListener mOnTakePicListener;
    private int mSmallImageSize;
    private int mTakePicResId;

    public GridImageAdapter(Context mCtx, OnImageOptionalListener optionalListener, OnTakePicListener takePicListener, int smallImageSize) {
        // Passes 0 as the take-picture resource id, which the take-picture holder receives as is.
        this(mCtx, optionalListener, takePicListener, smallImageSize, 0);
    }

    public GridImageAdapter(Context mCtx, OnImageOptionalListener optionalListener, OnTakePicListener takePicListener, int smallImageSize, int takePicResId) {
        super(mCtx);
        mOnImageOptionalListener = optionalListener;
        mOnTakePicListener = takePicListener;
        mSmallImageSize = smallImageSize;
        mTakePicResId = takePicResId;
    }

    /**
     * 创建返回不同的ViewHolder;
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        if (viewType == GridImageData.ADD_PIC_CONTENT) {
            return new UploadImageTakePicViewHolder(itemView, mOnTakePicListener, mSmallImageSize, mTakePicResId);
        }
        return new UploadImagePicViewHolder(itemView, mOnImageOptionalListener, mSmallImageSize);
    }

    /**
     * 获取条目的类型（决定加载不同的条目样式）;
     */
    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so an ADD_PIC_CONTENT item placed at, say, position
        // 3 becomes the take-picture cell there.
        GridImageData item = getItem(position);
        return item.viewType;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        if (viewType == GridImageData.ADD_PIC_CONTENT) {
            return R.layout.upload_img_take_pic;
        }
        return R.layout.upload_img_item;
    }
}
