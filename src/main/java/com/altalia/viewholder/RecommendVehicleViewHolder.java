/*
 * Renders one recommended vehicle model row in a list, taking the VehicleModeData from any of
 * three content bean types. The constructor builds one Glide RequestOptions and sizes the poster
 * view from the bound dimensions. updateData then picks the vehicle data out of the bean, fills
 * poster, name, score, sale status, spec line and price, and sets up click handlers. Both click
 * handlers read the VehicleModeData stored as the clicked view's tag and start an activity from
 * whichever activity CustomerActivityManager reports as current. Because rows are recycled, each
 * styled view gets its color, size or visibility set on both sides of its conditions.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.article.detail.ArticleDetailContentData;
import com.altalia.response.usedcar.UsedCarModeDetailContentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

public class RecommendVehicleViewHolder extends BaseViewHolder<Object> {

    @BindDimen(R.dimen.recommend_vehicle_image_height)
    int mImageHeight;

    @BindDimen(R.dimen.recommend_vehicle_image_width)
    int mImageWidth;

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

    @BindView(R.id.vehicle_mode_order_view)
    View mVehicleModeOrderView;

    @BindView(R.id.vehicle_mode_order_textView)
    TextView mVehicleModeOrderTextView;

    @BindColor(R.color.colorWhite)
    int mWhiteColor;

    @BindColor(R.color.green_dark_color)
    int mGreenDarkColor;

    @BindColor(R.color.yellow_dark_color)
    int mYellowDarkColor;

    @BindColor(R.color.orange_color)
    int mOrangeColor;

    @BindDimen(R.dimen.text_size1)
    int mTextSize1;

    @BindDimen(R.dimen.text_size2)
    int mTextSize2;

    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;

    @BindDimen(R.dimen.view_size_5)
    int viewSize5;

    @BindDimen(R.dimen.standard_sss_small_margin)
    int viewSize6;

    @BindString(R.string.vehicle_guide_price_str)
    String mVehicleGuidePriceStr;

    @BindString(R.string.vehicle_price_fixed_str)
    String mVehiclePriceFixedStr;

    /**
     * Built once per holder and reused for every poster load, so each row requests the image at
     * mImageWidth by mImageHeight with the same transform and the same default icon for
     * placeholder and error.
     */
    private RequestOptions options;

    public RecommendVehicleViewHolder(View itemView) {
        super(itemView);
        // Reads viewSize2, mImageWidth, mImageHeight and mVehiclePosterImageView right after
        // super(itemView), so these must already be filled in when super returns, as the binding
        // class does.
        CornerTransform transform = new CornerTransform(mCtx, viewSize2);
        options = new RequestOptions()
                .override(mImageWidth, mImageHeight)
                .transform(transform)
                .placeholder(R.drawable.vehicle_mode_poster_default_icon)
                .error(R.drawable.vehicle_mode_poster_default_icon);

        // Gives the poster view the same pixel size as the Glide override, so the slot matches the
        // requested image size.
        ViewGroup.LayoutParams params = mVehiclePosterImageView.getLayoutParams();
        params.width = mImageWidth;
        params.height = mImageHeight;
    }

    @Override
    public void updateData(Object bean, int position) {
        // After the base update, the concrete bean type decides where the vehicle data lives; a
        // used-car bean carries it inside usedCarModeData, read through getRv_info.
        super.updateData(bean, position);

        VehicleModeData data;
        if (bean instanceof DynamicsDetailsContentData) {
            data = ((DynamicsDetailsContentData) bean).recommendVehicleData;
        } else if (bean instanceof UsedCarModeDetailContentData) {
            data = ((UsedCarModeDetailContentData) bean).usedCarModeData.getRv_info();
        } else if (bean instanceof ArticleDetailContentData) {
            data = ((ArticleDetailContentData) bean).recommendVehicleData;
        } else {
            data = null;
        }

        // Any other bean type, or a bean whose vehicle data is null, ends the bind here without
        // touching a view.
        if (data == null) {
            return;
        }

        // The poster URL is joined with a fixed style query suffix, then loaded with the shared
        // options.
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(data.getPoster(), "?x-oss-process=style/list_s"),
                mVehiclePosterImageView, options);

        mVehicleModeNameTextView.setText(data.getName()); // 车型名称

        mVehicleModeRatingBar.setRating(data.getScore()); // 评分
        // The same score drives the stars and the text; String.valueOf prints it as is, so a score
        // of 4.5 shows as 4.5.
        mVehicleModeScoreTextView.setText(String.valueOf(data.getScore())); // 评分

        // 销售状态颜色：2 为绿色，3 为黄色，4 为灰色，其他无背景
        int sale_status = data.getSale_status();//销售状态
        // The label text comes from StringUtils for any status value; only the colors below depend
        // on the value.
        mVehicleSaleStatusTextView.setText(StringUtils.getVehicleSaleStatusStr(sale_status));

        // Every branch sets both text color and background, so a recycled row never keeps the
        // colors of the status it showed before.
        if (sale_status == 2) {
            mVehicleSaleStatusTextView.setTextColor(mGreenDarkColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.green_light_shape);
        } else if (sale_status == 3) {
            mVehicleSaleStatusTextView.setTextColor(mYellowDarkColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.yellow_light_shape);
        } else if (sale_status == 4) {
            mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.color.theme_gray_color);
        } else {
            mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
            mVehicleSaleStatusTextView.setBackground(null);
        }

        // Each present field is followed by a slash, so absent fields leave no gap: chassis Sedan,
        // empty fuel, transmission Automatic, people 5 and level Compact give
        // Sedan/Automatic/5/Compact.
        StringBuilder builder = new StringBuilder();
        // 车型信息，以 / 分隔
        String chassis_name = data.getChassis_name();
        if (!TextUtils.isEmpty(chassis_name)) {
            builder.append(chassis_name);
            builder.append("/");
        }
        String fuel_name = data.getFuel_name();
        if (!TextUtils.isEmpty(fuel_name)) {
            builder.append(fuel_name);
            builder.append("/");
        }
        String transmission_case_type = data.getTransmission_case_type();
        if (!TextUtils.isEmpty(transmission_case_type)) {
            builder.append(transmission_case_type);
            builder.append("/");
        }
        String people_num = data.getPeople_num();
        if (!TextUtils.isEmpty(people_num)) {
            builder.append(people_num);
            builder.append("/");
        }
        String level_name = data.getLevel_name();
        if (!TextUtils.isEmpty(level_name)) {
            // The level is the last part and gets no slash after it.
            builder.append(level_name);
        }

        mVehicleModeInfoTextView.setText(builder.toString());

        //价格
        String price = data.getPrice();
        // An empty price or a zero written as 0 or 0.00 shows the have_no text at mTextSize1 with
        // the unit hidden; any other string, such as 12.58, shows as given at mTextSize2 with the
        // unit visible.
        if (TextUtils.isEmpty(price) || price.equals("0.00") || price.equals("0")) {
            mVehicleModePriceTextView.setText(R.string.have_no);
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
            ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.GONE);
        } else {
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            mVehicleModePriceTextView.setText(price);
            ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.VISIBLE);
        }
        // These run for both price branches, so the price and hint views are visible after every
        // bind.
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceTextView);
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceUnitTextView);
        ViewUtils.setViewVisibility(mVehicleModePriceTextView, View.VISIBLE);
        ViewUtils.setViewVisibility(mVehicleModePriceHintTextView, View.VISIBLE);

        // The row's tag holds the data, so the click handler reads the bean bound at click time
        // from the view itself.
        itemView.setTag(data);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                VehicleModeData data = (VehicleModeData) view.getTag();
                // A null tag makes the click do nothing.
                if (data == null) {
                    return;
                }

                // The detail screen is started from the current activity, not the holder's
                // context, with the model id under mode_id.
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
                intent.putExtra("mode_id", data.getId());
                activity.startActivity(intent);
            }
        });

        if (data.getIs_agency() == 0 || bean instanceof UsedCarModeDetailContentData) { // 非代理商或二手车时隐藏询价入口

            ViewUtils.setViewVisibility(mVehicleModeOrderView, View.GONE);

        } else {

            mVehicleModeOrderTextView.setText(R.string.get_low_price_str);

            // Adds an ALIGN_LEFT rule to the poster on the existing params, so the order view must
            // sit inside a RelativeLayout or this cast fails.
            RelativeLayout.LayoutParams orderViewLayoutParams = (RelativeLayout.LayoutParams) mVehicleModeOrderView.getLayoutParams();
            orderViewLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.vehicle_mode_poster_imageView);

            ViewUtils.setViewVisibility(mVehicleModeOrderView, View.VISIBLE);

            // Tagged the same way as the row, so the handler reads the data at click time.
            mVehicleModeOrderView.setTag(data);
            mVehicleModeOrderView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    final VehicleModeData v = (VehicleModeData) view.getTag();
                    // The current activity must be a BaseActivity or this cast throws; page jump
                    // type 2 is set on it before the price consult screen starts with the model
                    // id, the agency id and consult type 1.
                    BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
                    activity.setPageJumpType(2);
                    Intent intent = new Intent(activity, VehicleConsultPriceActivity.class);
                    intent.putExtra("mode_id", v.getId());
                    intent.putExtra("vehicle_dealer_current_id", v.getAgency_id());
                    intent.putExtra("consult_car_type", 1);
                    activity.startActivity(intent);
                }
            });
        }
    }

}
