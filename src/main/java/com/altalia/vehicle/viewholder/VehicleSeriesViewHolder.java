/*
 * updateData stores the bound series as the item view's tag and fills the poster, name, level and
 * price from it. The click handler reads that tag back, so a tap always acts on the series most
 * recently bound to this recycled holder and does nothing before the first bind. Taps pass through
 * AntiShake first, then start the detail screen from the activity that CustomerActivityManager
 * reports as current.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.activity.VehicleSeriesDetailActivity;

/**
 * One vehicle series of a brand: poster, name, level and price range; a tap opens the series.
 */
public class VehicleSeriesViewHolder extends BaseViewHolder<VehicleSeriesData> {
    @BindView(R.id.vehicle_series_item_poster_imageView)
    ImageView mPosterImageView;
    @BindView(R.id.vehicle_series_item_name_textView)
    TextView mNameTextView;
    @BindView(R.id.vehicle_series_item_level_textView)
    TextView mLevelTextView;
    @BindView(R.id.vehicle_series_item_price_textView)
    TextView mPriceTextView;
    private AntiShake mAntiShake = new AntiShake();

    public VehicleSeriesViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(VehicleSeriesData data, int position) {
        super.updateData(data, position);
        // onViewClick reads the series from this tag, so it must be set on every bind.
        itemView.setTag(data);
        ImageLoader.displayImage(mCtx, data.getPoster(), mPosterImageView);
        mNameTextView.setText(data.getName());
        mLevelTextView.setText(data.getLevel_name());
        String floor = data.getFloor_price();
        String highest = data.getHighest_price();
        // Example: floor "10" and highest "15" give "10-15"; an empty highest, or a highest equal
        // to the floor, shows the floor alone.
        mPriceTextView.setText(TextUtils.isEmpty(highest) || TextUtils.equals(floor, highest)
                ? floor : StringUtils.join(floor, "-", highest));
    }

    @OnClick(R.id.vehicle_series_item_layout)
    public void onViewClick(View view) {
        // A true result from the check drops this tap.
        if (mAntiShake.check()) {
            return;
        }
        VehicleSeriesData data = (VehicleSeriesData) itemView.getTag();
        // Null only when the holder has not been bound yet.
        if (data == null) {
            return;
        }
        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, VehicleSeriesDetailActivity.class);
        // The detail screen receives just the series id, under the "series_id" extra.
        intent.putExtra("series_id", data.getId());
        activity.startActivity(intent);
    }
}
