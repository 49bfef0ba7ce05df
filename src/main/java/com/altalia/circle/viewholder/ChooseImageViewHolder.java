/*
 * Lays out one square grid cell and forwards clicks on its take-picture view to the
 * OnTakePicListener given at construction. updateData hides the cell once its position reaches the
 * configured maximum count. Clicks that AntiShake.check() flags are dropped before the listener is
 * called.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.response.circle.ImageData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;
import com.telnono.lib.R;

public class ChooseImageViewHolder extends BaseViewHolder<ImageData> {

    @BindView(com.altalia.main.R.id.upload_take_image_textView)
    View              mTakePicView;
    @BindDimen(R.dimen.qb_px_114_fang)
    int               mItemSize;
    @BindInt(com.altalia.main.R.integer.max_image_selected)
    int               mMaxImageCount;
    private AntiShake mAntiShake = new AntiShake();
    private OnTakePicListener mOnTakePicListener;

    public ChooseImageViewHolder(View itemView,OnTakePicListener onTakePicListener) {
        super(itemView);
        mOnTakePicListener = onTakePicListener;
        // Width and height both take mItemSize, so the cell is square. itemView must already have
        // layout params, or this line fails.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width  = mItemSize;
        layoutParams.height = mItemSize;
    }

    @Override
    public void updateData(ImageData imageDetail, final int position) {
        itemView.setTag(com.altalia.main.R.id.recycler_view_item_tag,0);
        // A position equal to mMaxImageCount hides the cell. With a maximum of 9, positions 0 to 8
        // show it and position 9 is GONE.
        ViewUtils.setViewVisibility(itemView,position==mMaxImageCount?View.GONE:View.VISIBLE);
    }

    @OnClick({com.altalia.main.R.id.upload_take_image_textView})
    public void onClick(View view){
        boolean fastClick = mAntiShake.check();
        // A true result from check() means the click came too soon after the previous one, so it
        // is ignored.
        if(fastClick){
            return;
        }
        // The listener may be null, and then clicks do nothing.
        if(mOnTakePicListener!=null){
            mOnTakePicListener.onTakePic();
        }
    }

    public interface OnTakePicListener{
        void onTakePic();
    }

}
