/*
 * Binds a SearchVehicleModeViewHolder to its card view. The constructor resolves eleven views into
 * the holder's fields, then reads five colours through ContextCompat and seven dimensions as pixel
 * sizes from the view's resources. unbind() clears only the view references and may be called only
 * once.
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

public class SearchVehicleModeViewHolder_ViewBinding implements Unbinder {
    private SearchVehicleModeViewHolder target;

    public SearchVehicleModeViewHolder_ViewBinding(SearchVehicleModeViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the card layout lacks the id or the view has
        // another type, naming the field in the message.
        target.mVehicleSearchTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_search_title_textView, "field 'mVehicleSearchTitleTextView'", TextView.class);
        target.mVehiclePosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_imageView, "field 'mVehiclePosterImageView'", ImageView.class);
        target.mVehicleSaleStatusTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_sale_status_textView, "field 'mVehicleSaleStatusTextView'", TextView.class);
        target.mVehicleModeNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
        // The score layout is used only for its layout params, so it is looked up as a plain View
        // with no type check.
        target.mVehicleModeScoreLayout = Utils.findRequiredView(source, R.id.vehicle_mode_score_layout, "field 'mVehicleModeScoreLayout'");
        target.mVehicleModeRatingBar = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_ratingBar, "field 'mVehicleModeRatingBar'", RatingBar.class);
        target.mVehicleModeScoreTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_score_textView, "field 'mVehicleModeScoreTextView'", TextView.class);
        target.mVehicleModeInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_info_textView, "field 'mVehicleModeInfoTextView'", TextView.class);

        target.mVehicleModePriceHintTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_hint_textView, "field 'mVehicleModePriceHintTextView'", TextView.class);
        target.mVehicleModePriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_textView, "field 'mVehicleModePriceTextView'", TextView.class);
        target.mVehicleModePriceUnitTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_unit_textView, "field 'mVehicleModePriceUnitTextView'", TextView.class);

        // Colours and sizes are resolved against the item view's own context and its resources.
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor resolves each colour to a packed ARGB int, which the holder
        // passes straight to setTextColor.
        target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
        target.mGreenDarkColor = ContextCompat.getColor(context, R.color.green_dark_color);
        target.mYellowDarkColor = ContextCompat.getColor(context, R.color.yellow_dark_color);
        target.mOrangeColor = ContextCompat.getColor(context, R.color.orange_color);
        target.mBlueColor1 = ContextCompat.getColor(context, R.color.blue_color1);

        // getDimensionPixelSize rounds each dimension to whole pixels and never returns 0 for a
        // non-zero size. The holder can therefore use these values directly in layout params and
        // in setTextSize with COMPLEX_UNIT_PX.
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
        // Some fields take their values from margin resources rather than like-named size
        // resources; for example, viewSize6 comes from standard_sss_small_margin. Changing those
        // margin resources changes these sizes.
        target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
        target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
        target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
        target.viewSize67 = res.getDimensionPixelSize(R.dimen.view_size_67);
        target.viewSize96 = res.getDimensionPixelSize(R.dimen.view_size_96);
    }

    @Override
    public void unbind() {
        SearchVehicleModeViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind() throws instead of nulling twice.
        this.target = null;

        // The colour and dimension ints stay as they are; only the view references are released.
        target.mVehicleSearchTitleTextView = null;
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
    }
}
