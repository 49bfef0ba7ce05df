/*
 * Binds one vehicle image into a list cell and sizes it from the screen width and the cell's
 * position. Position 0 gets a wide image that spans the row, and every later position gets a
 * one-third-width thumbnail. The image is loaded with crop options that match that size, and a
 * debounced click handler is attached. The bound item and its position travel through tags on
 * itemView, so the click handler reads whatever the latest bind stored.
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
import com.altalia.response.vehicle.VehicleImageData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;

public class VehicleImageViewHolder extends BaseViewHolder<VehicleImageData> {
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindDimen(R.dimen.standard_big_line_size)
    int viewSize3;

    private RequestOptions options;
    private OnItemClickListener onItemClickListener;
    private int screenWidth;

    public VehicleImageViewHolder(View itemView,OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        // Read once per holder; every later bind reuses this width.
        screenWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    }

    @Override
    public void updateData(VehicleImageData vehicleImageData, int position) {
        super.updateData(vehicleImageData, position);
        int imageWidth;
        int imageHeight;
        String url;
        // Example with screenWidth 1080 and viewSize3 6: position 0 gives width 1068 and height
        // 600 (16:9). Other positions give (1080-24)/3 = 352 wide and 242 high, which fits three
        // per row with four gaps.
        if (position==0){
            imageWidth = screenWidth-viewSize3*2;
            imageHeight = (int) (imageWidth * 0.5625f);
            url= StringUtils.join(vehicleImageData.getImg(), "?x-oss-process=style/list_m");
        }else {
            imageWidth = (screenWidth-viewSize3*4)/3;
            imageHeight = (int) (imageWidth * 0.69f);
            url= StringUtils.join(vehicleImageData.getImg(), "?x-oss-process=style/list_s");
        }

        // The loader is asked for the same size the view is given below, so the decoded image
        // matches the cell. One icon serves as both the placeholder and the error image.
        options = new RequestOptions()
                .override(imageWidth,imageHeight)
                .centerCrop()
                .placeholder(R.drawable.vehicle_series_default_icon)
                .error(R.drawable.vehicle_series_default_icon);


        ViewGroup.LayoutParams LayoutParams = mImageView.getLayoutParams();
        LayoutParams.width = imageWidth;
        LayoutParams.height = imageHeight;
        ImageLoader.displayImageCustomOption(mCtx, url, mImageView,options);
        itemView.setTag(vehicleImageData);
        itemView.setTag(R.id.recycler_view_position_tag,position);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Clicks are ignored when the holder was built without a listener.
                        if (onItemClickListener == null) {
                            return;
                        }

                        VehicleImageData data = (VehicleImageData) v.getTag();
                        int position = (int) v.getTag(R.id.recycler_view_position_tag);
                        onItemClickListener.onItemClick( mImageView, data,position);
                    }
                });
    }
}
