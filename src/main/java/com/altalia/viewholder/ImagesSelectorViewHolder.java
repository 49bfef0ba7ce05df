/*
 * Shows one selectable image in a picker grid as a square thumbnail with a checkbox. updateData
 * shows the item's checked state with a dark tint and loads the image at a fixed size. A checkbox
 * click passes a repeat-click check and then goes to the listener given at construction.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.ImagesSelectorActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

public final class ImagesSelectorViewHolder extends BaseViewHolder<ImagesSelectorActivity.ImagesSelectorData> implements View.OnClickListener {

    @BindView(R.id.images_selector_item_imageView)
    ImageView mImageView;

    @BindView(R.id.images_selector_item_checkBox)
    CheckBox mCheckBox;

    @BindColor(R.color.color_black_50_transparent)
    int mColorTint;

    private int mImageSize;

    private ImagesSelectorActivity.OnImagesSelectorListener mOnImagesSelectorListener;

    private AntiShake mAntiShake = new AntiShake();

    public ImagesSelectorViewHolder(View itemView,
                                    int imageSize,
                                    ImagesSelectorActivity.OnImagesSelectorListener listener) {
        super(itemView);
        // The image view is forced square at imageSize, the same size later requested from the
        // image loader.
        mImageSize = imageSize;
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;

        mOnImagesSelectorListener = listener;
    }

    @Override
    public void updateData(ImagesSelectorActivity.ImagesSelectorData data, int position) {
        super.updateData(data, position);
        // The checkbox carries the bound item as its tag, so the view passed to onImageSelected
        // identifies which image was tapped.
        mCheckBox.setTag(data);
        boolean isChecked = data.isChecked;
        mCheckBox.setChecked(isChecked);
        // Color 0 is fully transparent, so a recycled view loses the tint left by a previously
        // checked item.
        if (isChecked) {
            mImageView.setColorFilter(mColorTint);
        } else {
            mImageView.setColorFilter(0);
        }
        mImageView.setTag(R.id.glide_tag_imageView, data);

        ImageLoader.disPlayImageForSelect(mImageView.getContext(), data.imagePath, mImageView, mImageSize, mImageSize, false);
    }

    @OnClick({R.id.images_selector_item_checkBox})
    @Override
    public void onClick(View v) {
        // When check() returns true the click is dropped. A null listener also makes the click do
        // nothing.
        if (mAntiShake.check()) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.images_selector_item_checkBox:
                if (mOnImagesSelectorListener != null) {
                    mOnImagesSelectorListener.onImageSelected(v);
                }
                break;
            default:
                break;
        }
    }
}
