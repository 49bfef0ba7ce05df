/*
 * Fills a swipeable list row for one saved used-car record. updateData sets the poster, title,
 * price label and a slash-joined detail line, then attaches two click listeners. Image options are
 * built once in the constructor and reused by every bind. Tapping the vehicle area opens the
 * detail screen for the record's id, and tapping the delete view reports the view, record and
 * position to the listener given at construction, if there is one.
 */
package com.altalia.usedcar.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;
import com.altalia.utils.StringUtils;

public class UsedCarMyCollectViewHolder extends BaseViewHolder<UsedCarVehicleData> {
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout mSwipeMenuLayout;
    @BindView(R.id.delete_view)
    TextView mDeleteView;

    @BindView(R.id.vehicle_layout)
    View vehicleLayout;
    @BindView(R.id.vehicle_poster_view)
    ImageView vehiclePosterView;
    @BindView(R.id.sold_status_view)
    TextView soldStatusView;
    @BindView(R.id.vehicle_name_view)
    TextView vehicleNameView;
    @BindView(R.id.vehicle_sold_price)
    TextView vehicleSoldPrice;
    @BindView(R.id.vehicle_sold_price_view)
    TextView vehicleSoldPriceView;
    @BindView(R.id.vehicle_sold_config_view)
    TextView vehicleSoldConfigView;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorLightRed)
    int colorLightRed;
    @BindDimen(R.dimen.standard_micro_margin)
    int viewSize4;

    private OnItemClickListener listener;

    RequestOptions vehicleOptions;


    public UsedCarMyCollectViewHolder(View itemView,OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // viewSize4 is read after super(itemView), so the corner radius is the bound dimension
        // only if binding has already happened by this point; otherwise it is 0.
        CornerTransform transform = new CornerTransform(mCtx, viewSize4);
        transform.setExceptCorner(false, false, false, false);
        vehicleOptions = new RequestOptions()
                .centerCrop()
                .transform(transform)
                .error(R.drawable.vehicle_series_default_icon);
    }

    @Override
    public void updateData(final UsedCarVehicleData usedCarVehicleData, final int position) {
        super.updateData(usedCarVehicleData, position);

        String poster = usedCarVehicleData.getPoster();

        // A fixed image-style query is appended to the poster URL before it is loaded with the
        // shared options.
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_s"), vehiclePosterView, vehicleOptions);

        String title = usedCarVehicleData.getTitle();

        vehicleNameView.setText(title);
        String vehiclePrice = StringUtils.getVehiclePrice(usedCarVehicleData.getPrice());
        int price_type = usedCarVehicleData.getPrice_type();
        // Price types 1 and 2 show the formatted price in black under different labels. Any other
        // value, including 0, shows the price_p2p label in light red and clears the price text, so
        // a recycled row never keeps an old price.
        if (price_type == 1) {
            vehicleSoldPrice.setText(R.string.fixed_price);
            vehicleSoldPrice.setTextColor(mThemeBlackColor);
            vehicleSoldPriceView.setText(vehiclePrice);
        } else if (price_type == 2) {
            vehicleSoldPrice.setText(R.string.negotiable);
            vehicleSoldPrice.setTextColor(mThemeBlackColor);
            vehicleSoldPriceView.setText(vehiclePrice);
        } else {
            vehicleSoldPrice.setText(R.string.price_p2p);
            vehicleSoldPrice.setTextColor(colorLightRed);
            vehicleSoldPriceView.setText(R.string.empty_str);
        }

        // The city starts the line unchecked, so getCity must not return null, because
        // StringBuilder(String) throws NullPointerException on null. An empty plate year or
        // mileage is skipped along with its slash.
        StringBuilder builder = new StringBuilder(usedCarVehicleData.getCity());

        String plate_year = usedCarVehicleData.getPlate_year();
        if (!TextUtils.isEmpty(plate_year)) {
            builder.append("/");
            builder.append(plate_year);
        }


        String mileage = usedCarVehicleData.getMileage();
        if (!TextUtils.isEmpty(mileage)) {
            builder.append("/");
            builder.append(mileage);
            builder.append("万公里");
        }

        int level = usedCarVehicleData.getLevel();

        // The level is shifted down by one before lookup, and the type is always appended.
        // Example: city "A", year "2018", mileage "3" and level 2 give "A/2018/3", the suffix, "/"
        // and the type for index 1. With an empty year and mileage the line is "A/" and that type.
        builder.append("/").append(StringUtils.getVehicleModeType(mCtx, level - 1));

        vehicleSoldConfigView.setText(builder.toString());


        // Listeners are set on every bind and replace the previous ones, so a recycled row acts on
        // its current record.
        vehicleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(currentActivity, UsedCarModeDetailActivity.class);
                // The receiving screen has to read the id under the same "mode_id" key.
                intent.putExtra("mode_id", usedCarVehicleData.getId());
                currentActivity.startActivity(intent);
            }
        });

        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(mDeleteView,usedCarVehicleData,position);
            }
        });

    }
}
