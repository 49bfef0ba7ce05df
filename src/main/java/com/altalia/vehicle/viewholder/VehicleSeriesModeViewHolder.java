/*
 * Binds one vehicle model row of a list: a poster, a sale-status badge, the model name, dealer
 * details, an ask-price button and the price. The Glide request options are built once in the
 * constructor and reused for every poster load. The constructor relies on the bound views and
 * dimensions already being filled in when super() returns. updateData must run before any click,
 * because both click listeners read their data back from view tags that updateData sets. Each bind
 * sets every visibility, color and margin again, so a recycled row keeps nothing from its previous
 * item.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.response.vehicle.VehicleSeriesModeContentData;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

/**
 * Row holder for VehicleSeriesModeContentData; the model shown is its vehicleModeData field, which
 * updateData dereferences without a null check.
 */
public class VehicleSeriesModeViewHolder extends BaseViewHolder<VehicleSeriesModeContentData> {

    @BindView(R.id.vehicle_mode_poster_imageView)
    ImageView mVehicleModePosterImageView;
    @BindView(R.id.vehicle_sale_status_textView)
    TextView mVehicleSaleStatusTextView;
    @BindView(R.id.vehicle_mode_name_textView)
    TextView mVehicleModeNameTextView;
    @BindView(R.id.vehicle_dealer_info_layout)
    View mVehicleDealerInfoLayout;
    @BindView(R.id.vehicle_mode_dealer_name_textView)
    TextView mVehicleModeDealerNameTextView;
    @BindView(R.id.vehicle_mode_more_dealer_textView)
    View mVehicleModeMoreDealerTextView;
    @BindView(R.id.vehicle_mode_ask_price_textView)
    View mVehicleModeAskPriceTextView;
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
    @BindColor(R.color.blue_color1)
    int mBlueColor1;

    /**
     * Pixel sizes filled in by the binding class. viewSize1 and viewSize2 are the two possible top
     * margins of the price text, and viewSize2 is also passed to the corner transform.
     */
    @BindDimen(R.dimen.standard_ss_micro_margin)
    int viewSize1;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.view_size_67)
    int viewSize67;
    @BindDimen(R.dimen.view_size_96)
    int viewSize96;

    /**
     * Pixel text sizes, applied with COMPLEX_UNIT_PX so they are not scaled a second time:
     * mTextSize1 is used for the no-price text and mTextSize2 for a real price.
     */
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;

    /**
     * Created once per holder and shared by every poster load, so the crop, size and corner
     * transform stay the same for all rows this holder shows.
     */
    private RequestOptions options;

    public VehicleSeriesModeViewHolder(View convertView) {
        super(convertView);
        CornerTransform transform = new CornerTransform(mCtx, viewSize2);
        // override() makes Glide decode at exactly viewSize96 by viewSize67 pixels, the size the
        // poster view is forced to below, so the cropped bitmap fits the view without further
        // scaling.
        options = new RequestOptions()
                .centerCrop()
                .override(viewSize96, viewSize67)
                .transform(transform);

        // Changes the existing layout params in place, so the poster keeps this fixed size
        // whatever the layout file declares.
        mVehicleModePosterImageView.getLayoutParams().width = viewSize96;
        mVehicleModePosterImageView.getLayoutParams().height = viewSize67;
    }


    @Override
    public void updateData(VehicleSeriesModeContentData vehicleSeriesModeContentData, int index) {
        super.updateData(vehicleSeriesModeContentData, index);
        // Must be set before the item click listener is attached, because that listener casts this
        // tag back to VehicleSeriesModeContentData.
        itemView.setTag(vehicleSeriesModeContentData);
        final VehicleModeData vehicleModeData = vehicleSeriesModeContentData.vehicleModeData;
        String poster = vehicleModeData.getPoster();
        // The poster URL gets a fixed style query suffix appended before loading.
        ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_s"), mVehicleModePosterImageView, options);
        int sale_status = vehicleModeData.getSale_status();
        mVehicleSaleStatusTextView.setText(StringUtils.getVehicleSaleStatusStr(sale_status));
        // Every branch sets both the text color and the background. The final branch clears the
        // background, so a recycled badge never keeps the shape of an earlier status.
        if (sale_status == 2) {
            mVehicleSaleStatusTextView.setTextColor(mGreenDarkColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.green_light_shape);
        } else if (sale_status == 3) {
            mVehicleSaleStatusTextView.setTextColor(mYellowDarkColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.drawable.yellow_light_shape);
        } else if (sale_status == 4) {
            mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
            mVehicleSaleStatusTextView.setBackgroundResource(R.color.theme_gray_color);
        } else if (sale_status == 5) {
            mVehicleSaleStatusTextView.setTextColor(mBlueColor1);
            mVehicleSaleStatusTextView.setBackgroundResource(R.color.blue_light_color1);
        } else {
            mVehicleSaleStatusTextView.setTextColor(mWhiteColor);
            mVehicleSaleStatusTextView.setBackground(null);
        }
        mVehicleModeNameTextView.setText(vehicleModeData.getName());
        String agency_name = vehicleModeData.getAgency_name();
        // The dealer block is hidden when the agency name is null or empty, and shown with the
        // name otherwise.
        if (TextUtils.isEmpty(agency_name)) {
            ViewUtils.setViewVisibility(mVehicleDealerInfoLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mVehicleDealerInfoLayout, View.VISIBLE);
            mVehicleModeDealerNameTextView.setText(agency_name);
        }
        //1:是,0:否
        int is_agency = vehicleModeData.getIs_agency();
        ViewUtils.setViewVisibility(mVehicleModeMoreDealerTextView, is_agency == 1 ? View.VISIBLE : View.GONE);
        // The ask-price button is hidden only when there is no agency name and is_agency is
        // exactly 0. For example, an empty name with is_agency 1 still shows it, and so does an
        // empty name with any other value such as 2.
        if (TextUtils.isEmpty(agency_name) && is_agency == 0) {
            ViewUtils.setViewVisibility(mVehicleModeAskPriceTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mVehicleModeAskPriceTextView, View.VISIBLE);
        }
        // The listener reads the model from this tag at click time instead of capturing it.
        mVehicleModeAskPriceTextView.setTag(vehicleModeData);
        mVehicleModeAskPriceTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VehicleModeData tempVehicleModeData = (VehicleModeData) v.getTag();
                // The activity is taken from the manager's current activity rather than from the
                // row's context, and the cast requires that activity to be a BaseActivity.
                BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();

                // The page jump type is set on the current activity before the consult screen is
                // started.
                activity.setPageJumpType(2);

                Intent intent = new Intent(activity, VehicleConsultPriceActivity.class);
                intent.putExtra("mode_id", tempVehicleModeData.getId());
                intent.putExtra("vehicle_dealer_current_id", tempVehicleModeData.getAgency_id());
                intent.putExtra("consult_car_type", 1);
                activity.startActivity(intent);
            }
        });

        // These layout params are changed in place below; only topMargin is altered.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mVehicleModePriceTextView.getLayoutParams();
        String price = vehicleModeData.getPrice();
        // Both an empty price and the literal "0" show the have_no string in the smaller text size
        // with the viewSize2 margin and no unit. A price such as "12.5" is shown as is, with the
        // unit visible.
        if (TextUtils.isEmpty(price) || TextUtils.equals(price, "0")) {
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
            mVehicleModePriceTextView.setText(mCtx.getResources().getString(R.string.have_no));
            lp.topMargin = viewSize2;
            ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.GONE);
        } else {
            mVehicleModePriceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            lp.topMargin = viewSize1;
            mVehicleModePriceTextView.setText(price);
            ViewUtils.setViewVisibility(mVehicleModePriceUnitTextView, View.VISIBLE);
        }
        // The medium typeface is applied on every bind to both price views, whichever branch ran.
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceTextView);
        FontsUtils.getInstance().setMediumTypeface(mVehicleModePriceUnitTextView);
        itemView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The model id comes from the itemView tag set at the start of updateData, so it
                // always matches the row's latest bind.
                VehicleModeData vehicleModeData = ((VehicleSeriesModeContentData) v.getTag()).vehicleModeData;
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
                intent.putExtra("mode_id", vehicleModeData.getId());
                activity.startActivity(intent);
            }
        });
    }
}
