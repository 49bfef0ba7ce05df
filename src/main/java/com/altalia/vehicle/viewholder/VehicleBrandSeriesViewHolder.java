/*
 * Binds one row of a brand's series list in one of two forms, chosen by the data's viewType. A
 * normal series row hides the title, loads the poster with an image-style query appended and shows
 * the series name. On click it opens VehicleModeChooseActivity with the series id, the name and
 * the fromWhere value given at construction; only the last of size rows gets a bottom margin of
 * mBlankPadding. The other row shows the title, a fixed add icon and a two-color unknown-model
 * text, and on click opens UsedCarSelectLevelActivity with the brand id. Both click handlers read
 * the row data from the item view's tag and start the activity from the current activity.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.ChooseVehicleSeriesContentData;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.usedcar.activity.UsedCarSelectLevelActivity;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeChooseActivity;

/**
 * Description: 车系视图.
 */
public class VehicleBrandSeriesViewHolder extends BaseViewHolder<ChooseVehicleSeriesContentData> {
    @BindView(R.id.vehicle_series_title_textView)
    TextView mVehicleSeriesTitleTextView;

    @BindView(R.id.vehicle_series_poster_imageView)
    ImageView mVehicleSeriesPosterImageView;

    @BindView(R.id.vehicle_series_name_textView)
    TextView mVehicleSeriesNameTextView;

    @BindDimen(R.dimen.text_size1)
    int mTextSize1;

    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;

    @BindColor(R.color.theme_blue_color1)
    int mThemeBlueColor1;

    @BindString(R.string.un_know_mode)
    String unKnowModeStr;

    /**
     * Passed unchanged as the from_where extra to the model chooser.
     */
    private String fromWhere;
    /**
     * The bottom margin for the last series row; it is 0 until setBlankPadding is called and is
     * read only in updateData, so it must be set before binding.
     */
    private int mBlankPadding;

    public VehicleBrandSeriesViewHolder(View itemView, String fromWhere) {
        super(itemView);
        this.fromWhere = fromWhere;
    }

    public void setBlankPadding(int blankPadding) {
        mBlankPadding = blankPadding;
    }

    @Override
    public void updateData(final ChooseVehicleSeriesContentData chooseVehicleSeriesContentData, int position, int size) {
        super.updateData(chooseVehicleSeriesContentData, position);

        // Set before the listeners so that clicks read this bind's data; a null tag makes either
        // click handler return without doing anything.
        itemView.setTag(chooseVehicleSeriesContentData);
        // viewType 1: a vehicle series item, otherwise the "unknown model" entry
        if (chooseVehicleSeriesContentData.viewType == ChooseVehicleSeriesContentData.VEHICLE_SERIES_NORMAL_TYPE) {
            ViewUtils.setViewVisibility(mVehicleSeriesTitleTextView, TextView.GONE);
            final VehicleSeriesData vehicleSeriesData = chooseVehicleSeriesContentData.vehicleSeriesData;
            // StringUtils.join appends the style query to the poster URL, and the image is loaded
            // with an empty RequestOptions.
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(vehicleSeriesData.getPoster(),
                    "?x-oss-process=style/list_s"), mVehicleSeriesPosterImageView, new RequestOptions());
            mVehicleSeriesNameTextView.setText(vehicleSeriesData.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChooseVehicleSeriesContentData contentData = (ChooseVehicleSeriesContentData) view.getTag();
                    if (contentData == null) {
                        return;
                    }

                    // The intent is built on the activity the manager reports as current, not on
                    // this view's context.
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, VehicleModeChooseActivity.class);
                    intent.putExtra("series_id", contentData.vehicleSeriesData.getId());
                    intent.putExtra("series", contentData.vehicleSeriesData.getName());
                    intent.putExtra("from_where", fromWhere);
                    activity.startActivity(intent);
                }
            });

            // The bottom margin is set on the last row and reset to zero on every other row.
            if (position == size - 1) {
                // With size 5, only position 4 gets the blank padding; the other rows are reset to
                // 0 because holders move between positions.
                ViewUtils.setMargin(itemView, 0, 0, 0, mBlankPadding);
            } else {
                ViewUtils.setMargin(itemView, 0, 0, 0, 0);
            }
        } else {
            ViewUtils.setViewVisibility(mVehicleSeriesTitleTextView, TextView.VISIBLE);
            // This row never gets the bottom padding, whatever its position.
            ViewUtils.setMargin(itemView, 0, 0, 0, 0);
            mVehicleSeriesPosterImageView.setImageResource(R.drawable.big_add_114_80_icon);
            SpannableString spanStr = new SpannableString(unKnowModeStr);
            // All but the last four characters are gray and the last four are blue, and the whole
            // string gets mTextSize1 in pixels; e.g. a 10-character string is gray over 0–6 and
            // blue over 6–10.
            spanStr.setSpan(new ForegroundColorSpan(mThemeGrayColor), 0, unKnowModeStr.length() - 4,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(mThemeBlueColor1), unKnowModeStr.length() - 4,
                    unKnowModeStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan(mTextSize1), 0, unKnowModeStr.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mVehicleSeriesNameTextView.setText(spanStr);
            // Removes all drawables around the name text for this row.
            mVehicleSeriesNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChooseVehicleSeriesContentData contentData = (ChooseVehicleSeriesContentData) v.getTag();
                    if (contentData == null) {
                        return;
                    }

                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, UsedCarSelectLevelActivity.class);
                    // Only brandId is passed; this branch does not read the series data.
                    intent.putExtra("brand_id", contentData.brandId);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
