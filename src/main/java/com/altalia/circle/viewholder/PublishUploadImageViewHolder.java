/*
 * Shows one picked image in the publish screen's image grid as a square thumbnail with a delete
 * button, and reports delete taps through OnImageOptionalListener. The constructor applies the
 * square side mItemSize to the item view's layout params, and updateData reuses it as the load
 * size for ImageLoader. The row's ImageData travels as the delete button's tag from updateData to
 * onClick.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.response.circle.ImageData;
import com.altalia.utils.AntiShake;
import com.telnono.lib.R;

import java.util.List;

//发表圈子 图片 viewholder
public class PublishUploadImageViewHolder extends BaseViewHolder<ImageData> {
    @BindView(com.altalia.main.R.id.upload_image_imageView)
    ImageView mUploadImageImageView;
    @BindView(com.altalia.main.R.id.upload_image_delete_imageView)
    ImageView mUploadImageDeleteImageView;

    @BindDimen(R.dimen.qb_px_114_fang)
    int mItemSize;

    private OnImageOptionalListener mOnImageOptionalListener;
    private AntiShake mAntiShake = new AntiShake();

    public PublishUploadImageViewHolder(View v, OnImageOptionalListener listener) {
        super(v);
        this.mOnImageOptionalListener = listener;
        // Writes the size straight into the existing params, so the item view must already have
        // layout params when the holder is built.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = mItemSize;
        lp.height = mItemSize;
    }

    @Override
    public void updateData(final ImageData imageData, int position) {
        super.updateData(imageData, position);
        this.itemView.setTag(com.altalia.main.R.id.recycler_view_item_tag, 1);//1上传图片
        this.mUploadImageDeleteImageView.setTag(imageData);
        String path = imageData.img_path;
        ImageLoader.displayImage(mUploadImageImageView.getContext(), path, mUploadImageImageView, mItemSize);
    }


    @Override
    public void updatePartData(List<ImageData> partData, int position) {
        super.updatePartData(partData, position);
    }


    @OnClick({com.altalia.main.R.id.upload_image_delete_imageView})
    public void onClick(View v) {
        if (mAntiShake.check()) return;
        if (v.getId() == com.altalia.main.R.id.upload_image_delete_imageView) {//点击 删除
            //刪除图片
            if (mOnImageOptionalListener != null) {
                // This is the ImageData tagged on the delete button by the latest updateData call.
                ImageData item = (ImageData) v.getTag();
                mOnImageOptionalListener.onDelImage(item);
            }
        }
    }


    /**
     * Callbacks the hosting screen supplies; within this holder only onDelImage is called.
     */
    public interface OnImageOptionalListener {

        void onDelImage(ImageData data);

        void retryUploadImage(ImageData data);
    }
}
