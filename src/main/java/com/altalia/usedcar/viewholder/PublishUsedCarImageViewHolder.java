/*
 * Draws one square thumbnail in the grid of photos for a used-car listing. The tile size is worked
 * out once per holder from the screen width and baked into the Glide options. On bind, the holder
 * tags the row and the image with the item and shows or hides the delete badge by item type. A
 * delete tap posts the item on the default EventBus for a subscriber to act on.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarImageData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class PublishUsedCarImageViewHolder extends BaseViewHolder<UsedCarImageData> {
    @BindView(R.id.image_photo)
    ImageView imagePhoto;
    @BindView(R.id.delete_view)
    View deleteView;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    private final RequestOptions options;
    private int viewSize;
    public PublishUsedCarImageViewHolder(View itemView) {
        super(itemView);
        // Fits four tiles per row: subtract four small margins and two standard margins from the
        // screen width, then divide by four. With a width of 1080 and margins of 8 and 16: (1080 -
        // 32 - 32) / 4 = 254. The dimension fields must already be bound when this runs.
        viewSize = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize8 * 4-viewSize16 * 2) / 4;
        options = new RequestOptions()
                .override(viewSize, viewSize)
                .error(R.drawable.add_image_carema_icon);
    }


    @Override
    public void updateData(final UsedCarImageData usedCarImageData, int position) {
        super.updateData(usedCarImageData, position);

        // The item is stored under one shared tag key on both the row and the image, so click code
        // can get it back from either view.
        itemView.setTag(R.id.recycler_view_item_tag, usedCarImageData);

        int viewType=usedCarImageData.viewType;

        // 1: image with delete button, 2: no delete button
        if (viewType==UsedCarImageData.IMAGE_PHOTO_TYPE) {
            ViewUtils.setViewVisibility(deleteView,View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the item object itself, so a subscriber receives exactly which photo
                    // entry was tapped.
                    EventBus.getDefault().post(usedCarImageData);
                }
            });
        }else if (viewType==UsedCarImageData.ADD_IMAGE_PHOTO_TYPE) {
            ViewUtils.setViewVisibility(deleteView,View.GONE);
        }

        imagePhoto.setTag(R.id.recycler_view_item_tag, usedCarImageData);
        ImageLoader.displayImageCustomOption(mCtx, usedCarImageData.photoPath,imagePhoto,options);
    }
}
