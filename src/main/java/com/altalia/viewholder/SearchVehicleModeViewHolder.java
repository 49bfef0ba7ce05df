/*
 * Renders one vehicle-model card in the complex search list and opens the model's detail screen on
 * tap. The card shows the poster, name, rating, a sale-status badge, a slash-joined spec line and
 * a price. The constructor builds one Glide RequestOptions and fixes the poster size and two
 * margins once per holder, and updateData() then refreshes the views for each bound item. Colours
 * and dimensions come from fields filled by SearchVehicleModeViewHolder_ViewBinding.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

public class SearchVehicleModeViewHolder extends BaseViewHolder<RvCamperSearchComplexFragment.SearchComplexData> {
    @BindView(R.id.vehicle_search_title_textView)
    TextView mVehicleSearchTitleTextView;

    @BindView(R.id.vehicle_mode_poster_imageView)
    ImageView mVehiclePosterImageView;

    @BindView(R.id.vehicle_sale_status_textView)
    TextView mVehicleSaleStatusTextView;

    @BindView(R.id.vehicle_mode_name_textView)
    TextView mVehicleModeNameTextView;

    @BindView(R.id.vehicle_mode_score_layout)
    View mVehicleModeScoreLayout;

    @BindView(R.id.vehicle_mode_ratingBar)
    RatingBar mVehicleModeRatingBar;
    @BindView(R.id.vehicle_mode_score_textView)
    TextView mVehicleModeScoreTextView;

    @BindView(R.id.vehicle_mode_info_textView)
    TextView mVehicleModeInfoTextView;

    @BindView(R.id.vehicle_mode_price_hint_textView)
    TextView mVehicleModePriceHintTextView;
    @BindView(R.id.vehicle_mode_price_textView)
    TextView mVehicleModePriceTextView;
    @BindView(R.id.vehicle_mode_price_unit_textView)
    TextView mVehicleModePriceUnitTextView;

    @BindColor(R.color.colorWhite)
    int mWhiteColor;
    @BindColor(R.color.green_dark_color)
    int mGreenDarkColor;
    @BindColor(R.color.yellow_dark_color)
    int mYellowDarkColor;
    @BindColor(R.color.orange_color)
    int mOrangeColor;
    @BindColor(R.color.blue_color1)
    int mBlueColor1;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    /**
     * viewSize2 is the poster corner radius given to CornerTransform, and viewSize96 by viewSize67
     * is the poster's pixel size.
     */
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.view_size_5)
    int viewSize5;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int viewSize6;
    @BindDimen(R.dimen.view_size_67)
    int viewSize67;
    @BindDimen(R.dimen.view_size_96)
    int viewSize96;

    /**
     * Shared by every poster load of this holder: resized to viewSize96 by viewSize67, rounded by
     * viewSize2, with the default poster icon shown while loading and on error.
     */
    private RequestOptions options;

    public SearchVehicleModeViewHolder(View itemView) {
        super(itemView);
        // The dimension fields read here must already hold their pixel values. If binding has not
        // run yet, they are 0 and the view fields are null.
        CornerTransform transform = new CornerTransform(mCtx, viewSize2);
        options = new RequestOptions().override(viewSize96, viewSize67)
                .transform(transform)
                .placeholder(R.drawable.vehicle_mode_poster_default_icon)
                .error(R.drawable.vehicle_mode_poster_default_icon);
        // Sizing the ImageView to the same width and height as the Glide override keeps the
        // decoded image and its slot matched.
        ViewGroup.LayoutParams layoutParams = mVehiclePosterImageView.getLayoutParams();
        layoutParams.width = viewSize96;
        layoutParams.height = viewSize67;

        // These casts to MarginLayoutParams require the score layout and the info text to sit in a
        // parent whose layout params support margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mVehicleModeScoreLayout.getLayoutParams();
        marginLayoutParams.topMargin = viewSize6;

        marginLayoutParams = (ViewGroup.MarginLayoutParams)mVehicleModeInfoTextView.getLayoutParams();
        marginLayoutParams.topMargin = viewSize5;
    }

    @Override
    public void updateData(RvCamperSearchComplexFragment.SearchComplexData data, int position) {
        super.updateData(data, position);
        VehicleModeData vehicleModeData = data.vehicleModeData;
        // With no model data the method returns early, and the views keep whatever they showed
        // before.
        if (null == vehicleModeData) {
            return;
        }

        // isFirst shows the section title only above the first model card. Every other card hides
        // it with GONE, so it takes no space.
        ViewUtils.setViewVisibility(mVehicleSearchTitleTextView, data.isFirst ? View.VISIBLE : View.GONE);

        // Joins the poster address with the OSS style query and loads the result through
        // ImageLoader using the shared options.
        String url = StringUtils.join(vehicleModeData.getPoster(), "?x-oss-process=style/list_s");
        ImageLoader.displayImageCustomOption(mCtx, url, mVehiclePosterImageView, options);

        mVehicleModeNameTextView.setText(vehicleModeData.getName());
        mVehicleModeRatingBar.setRating(vehicleModeData.getScore());
        // The same score feeds both the rating bar and its text label, so the two always agree.
        mVehicleModeScoreTextView.setText(String.valueOf(vehicleModeData.getScore()));

        int saleStatus = vehicleModeData.getSale_status();
        mVehicleSaleStatusTextView.setText(StringUtils.getVehicleSaleStatusStr(saleStatus));
        // Each known status picks a text colour and background: 2 is green on light green, 3
        // yellow on light yellow, 4 white on theme gray, and 5 blue on light blue. Any other value
        // gets white text and no background. Every branch sets both, so a recycled card never
        // keeps the previous item's badge style.
        if (saleStatus == 2) {
            mVehicleSaleStatusTextView.setTextColor(mGreenDarkColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.green_light_shape);
        } else if (saleStatus == 3) {
            mVehicleSaleStatusTextView.setTextColor(mYellowDarkColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.yellow_light_shape);
        } else if (saleStatus == 4) {
            mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.color.theme_gray_color);
        } else if (saleStatus == 5) {
            mVehicleSaleStatusTextView.setTextColor(mBlueColor1);
            mVehicleSaleStatusTextView.setBackgroundResource(R.color.blue_light_color1);
        } else {
            mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
            mVehicleSaleStatusTextView.setBackground(null);
        }

        // Builds the spec line from chassis, fuel, transmission, seat count and level, skipping
        // empty parts, with a slash after each part except level. For example, chassis "C", empty
        // fuel, transmission "T", empty seats and level "L" give "C/T/L".
        StringBuilder builder = new StringBuilder();
        String chassisTypeName = vehicleModeData.getChassis_name();
        if (!TextUtils.isEmpty(chassisTypeName)) {
            builder.append(chassisTypeName);
            builder.append("/");
        }

        String fuelTypeName = vehicleModeData.getFuel_name();
        if (!TextUtils.isEmpty(fuelTypeName)) {
            builder.append(fuelTypeName);
            builder.append("/");
        }

        String transmissionCaseTypeName = vehicleModeData.getTransmission_case_type();
        if (!TextUtils.isEmpty(transmissionCaseTypeName)) {
            builder.append(transmissionCaseTypeName);
            builder.append("/");
        }

        String peopleNumName = vehicleModeData.getPeople_num();
        if (!TextUtils.isEmpty(peopleNumName)) {
            builder.append(peopleNumName);
            builder.append("/");
        }

        String levelname = vehicleModeData.getLevel_name();
        if (!TextUtils.isEmpty(levelname)) {
            builder.append(levelname);
        }
        mVehicleModeInfoTextView.setText(builder.toString());

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mVehicleModePriceTextView.getLayoutParams();
        int priceType = vehicleModeData.getPrice_type();
        String priceStr = vehicleModeData.getPrice();

        // Only an empty string, "0.00" or "0" counts as no price. In that case the smaller
        // text_size1 shows the have_no string, the top margin becomes viewSize6, and the unit
        // label is hidden.
        if (TextUtils.isEmpty(priceStr) || priceStr.equals("0.00")
                || priceStr.equals("0")) {
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
            mVehicleModePriceTextView.setText(R.string.have_no);
            marginLayoutParams.topMargin = viewSize6;
            ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.GONE);
        } else {
            // A real price uses text_size2 with margin viewSize5. It is formatted by
            // StringUtils.getPriceForUnit together with the price type, and the unit label is
            // shown.
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize2);
            marginLayoutParams.topMargin = viewSize5;

            String priceUnitStr = StringUtils.getPriceForUnit(mCtx, priceType, priceStr);
            mVehicleModePriceTextView.setText(priceUnitStr);
            ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.VISIBLE);
        }
        // Both price labels get the medium typeface on every bind, whichever branch ran.
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceTextView);
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceUnitTextView);

        ViewUtils.setViewVisibility(mVehicleModePriceTextView, View.VISIBLE);
        ViewUtils.setViewVisibility(mVehicleModePriceHintTextView, View.VISIBLE);

        // The tag carries the current item to the listener below, which is replaced on each bind.
        // Taps reach it through MyDebouncingOnClickListener.doClick().
        itemView.setTag(vehicleModeData);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleModeData vehicleModeData = (VehicleModeData)v.getTag();
                if (null == vehicleModeData) {
                    return;
                }

                // Opens VehicleModeDetailActivity from the current activity, passing the model id
                // as "mode_id".
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
                intent.putExtra("mode_id", vehicleModeData.getId());
                activity.startActivity(intent);
            }
        });
    }
}
