/*
 * Loads one reference image into a list row with rounded corners, centre-cropped to a fixed size.
 * The width is the DeviceUtils value for true minus two viewSize16 margins, and the height is two
 * thirds of it. Options are built once in the constructor, and updateData only loads the url with
 * a large-style query appended.
 */
package com.altalia.usedcar.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarReferenceData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.StringUtils;

public class UsedCarReferenceImageViewHolder extends BaseViewHolder<UsedCarReferenceData> {

    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;

    @BindView(R.id.image_view)
    ImageView imageView;

    private RequestOptions options;


    public UsedCarReferenceImageViewHolder(View itemView) {
        super(itemView);

        int width = (DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize16 * 2);
        // The division happens before the multiplication, so the height rounds down first: a width
        // of 1000 gives 333, then 666.
        int height = (width / 3) * 2;

        CornerTransform transform = new CornerTransform(mCtx, viewSize4);
        transform.setExceptCorner(false, false, false, false);

        // override fixes the loaded size to these pixels, and unlike the collect row no error
        // image is set.
        options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .transform(transform);


    }

    @Override
    public void updateData(UsedCarReferenceData usedCarReferenceData, int position) {
        super.updateData(usedCarReferenceData, position);

        ImageLoader.displayImageCustomOption(mCtx,
                StringUtils.join(usedCarReferenceData.url, "?x-oss-process=style/large"), imageView, options);

    }
}
