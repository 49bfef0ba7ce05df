/*
 * Shows a list of vehicle models. Each row has the model name and a poster image loaded with a
 * list-size style.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.StringUtils;
import com.telnono.lib.R;

public class CarListAdapter extends BaseQuickAdapter<VehicleModeData, BaseViewHolder> {

    /**
     * Filled in by CarListAdapter_ViewBinding from the same dimension resource.
     */
    @BindDimen(R.dimen.qb_px_114_fang)
    int itemSize;

    private Context mContext;

    public CarListAdapter(Context context) {
        // Starts with no data, so rows appear only after items are set on the adapter.
        super(com.altalia.main.R.layout.vehicle_car_list_item, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleModeData item) {
        helper.setText(com.altalia.main.R.id.tv_car_name, item.getName());
        // The poster URL gets an image-processing style suffix. If the load fails, the default
        // vehicle series icon is shown.
        ImageLoader.displayImageForError(mContext, StringUtils.join(item.getPoster(), "?x-oss-process=style/list_m"), (ImageView) helper.getView(com.altalia.main.R.id.iv_car_pic),com.altalia.main.R.drawable.vehicle_series_default_icon );
    }
}
