/*
 * Fills a RecommendVehicleViewHolder's fields from its item view: each view field by id, then
 * colors, pixel sizes and strings from the view's resources. The constructor must run before the
 * holder reads any of these fields, since they stay at their default values until then. unbind
 * clears only the view fields and may be called once; the resource values stay on the holder.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class RecommendVehicleViewHolder_ViewBinding implements Unbinder {
    private RecommendVehicleViewHolder target;

    /**
     * Stores target so unbind can clear it later; source is the item view whose descendants are
     * searched.
     */
    public RecommendVehicleViewHolder_ViewBinding(RecommendVehicleViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given type; the quoted text
        // names the field in the exception thrown when the view is missing or of the wrong type.
        target.mVehiclePosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_imageView, "field 'mVehiclePosterImageView'", ImageView.class);
        target.mVehicleSaleStatusTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_sale_status_textView, "field 'mVehicleSaleStatusTextView'", TextView.class);
        target.mVehicleModeNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
        // Score layout and order view are held as plain View, so this lookup only checks that the
        // id exists.
        target.mVehicleModeScoreLayout = Utils.findRequiredView(source, R.id.vehicle_mode_score_layout, "field 'mVehicleModeScoreLayout'");
        target.mVehicleModeRatingBar = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_ratingBar, "field 'mVehicleModeRatingBar'", RatingBar.class);
        target.mVehicleModeScoreTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_score_textView, "field 'mVehicleModeScoreTextView'", TextView.class);
        target.mVehicleModeInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_info_textView, "field 'mVehicleModeInfoTextView'", TextView.class);
        target.mVehicleModePriceHintTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_hint_textView, "field 'mVehicleModePriceHintTextView'", TextView.class);
        target.mVehicleModePriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_textView, "field 'mVehicleModePriceTextView'", TextView.class);
        target.mVehicleModePriceUnitTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_unit_textView, "field 'mVehicleModePriceUnitTextView'", TextView.class);
        target.mVehicleModeOrderView = Utils.findRequiredView(source, R.id.vehicle_mode_order_view, "field 'mVehicleModeOrderView'");
        target.mVehicleModeOrderTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_order_textView, "field 'mVehicleModeOrderTextView'", TextView.class);

        // Colors resolve through ContextCompat with the item view's context; dimensions come back
        // as whole pixels from getDimensionPixelSize, which the holder later passes to setTextSize
        // with COMPLEX_UNIT_PX.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
        target.mGreenDarkColor = ContextCompat.getColor(context, R.color.green_dark_color);
        target.mYellowDarkColor = ContextCompat.getColor(context, R.color.yellow_dark_color);
        target.mOrangeColor = ContextCompat.getColor(context, R.color.orange_color);
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);

        target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
        target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
        target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);

        // The image width and height set here are read by the holder constructor for the Glide
        // override and the poster size.
        target.mImageHeight = res.getDimensionPixelSize(R.dimen.recommend_vehicle_image_height);
        target.mImageWidth = res.getDimensionPixelSize(R.dimen.recommend_vehicle_image_width);

        target.mVehicleGuidePriceStr = res.getString(R.string.vehicle_guide_price_str);
        target.mVehiclePriceFixedStr = res.getString(R.string.vehicle_price_fixed_str);
    }

    @Override
    public void unbind() {
        RecommendVehicleViewHolder target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are released; the color, size and string fields keep their
        // values.
        target.mVehiclePosterImageView = null;
        target.mVehicleSaleStatusTextView = null;
        target.mVehicleModeNameTextView = null;
        target.mVehicleModeScoreLayout = null;
        target.mVehicleModeRatingBar = null;
        target.mVehicleModeScoreTextView = null;
        target.mVehicleModeInfoTextView = null;
        target.mVehicleModePriceHintTextView = null;
        target.mVehicleModePriceTextView = null;
        target.mVehicleModePriceUnitTextView = null;
        target.mVehicleModeOrderView = null;
        target.mVehicleModeOrderTextView = null;
    }
}
