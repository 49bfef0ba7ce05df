/*
 * Row holder for a dealer image in a list where the first item is shown wide and later items three
 * across. Each bind works out the image size from the screen width captured at construction, gives
 * the ImageView that size, and loads the image with a size-specific style suffix and Glide request
 * options. Item and position are stored as tags on the row so the debounced click handler reads
 * them back when tapped.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerImageData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public class DealerImageViewHolder extends BaseViewHolder<VehicleDealerImageData> {
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindDimen(R.dimen.standard_small_margin)
    int viewSize12;
    @BindDimen(R.dimen.view_size_3)
    int viewSize3;


    private OnItemClickListener onItemClickListener;
    private RequestOptions options;

    private int screenWidth = 0;


    public DealerImageViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);

        this.onItemClickListener = onItemClickListener;

        // Read once per holder and reused for every bind.
        screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    }

    @Override
    public void updateData(VehicleDealerImageData data, int position) {
        super.updateData(data, position);


        int width;
        int height;
        float part = 1f;
        // Example with a 1080 px screen and a 9 px margin: the first item gets width 1080 - 18 =
        // 1062 and height 1062 * 0.5625 = 597; others get (1080 - 36) / 3 = 348 wide and 348 *
        // 0.69 = 240 high, the int cast dropping the fraction.
        if (position == 0) {
            width = screenWidth - viewSize3 * 2;
            part = 0.5625f;
        } else {
            width = (screenWidth - viewSize3 * 4) / 3;
            part = 0.69f;
        }

        height = (int) (width * part);

        // A new options object is built per bind because the override size depends on position;
        // failed loads show the series default icon.
        options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .error(R.drawable.vehicle_series_default_icon);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        String str;
        String imgUrl = data.getImg();
        if (position == 0) {
            str = StringUtils.join(imgUrl, "?x-oss-process=style/list_m");
        } else {
            str = StringUtils.join(imgUrl, "?x-oss-process=style/list_s");
        }
        ImageLoader.displayImageCustomOption(mCtx,  str, mImageView, options);


        itemView.setTag(data);

        itemView.setTag(R.id.recycler_view_position_tag, position);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no listener, taps do nothing.
                if (onItemClickListener == null) {
                    return;
                }
                VehicleDealerImageData data = (VehicleDealerImageData) v.getTag();
                int position = (int) v.getTag(R.id.recycler_view_position_tag);
                onItemClickListener.onItemClick(v, data, position);
            }
        });

    }
}
