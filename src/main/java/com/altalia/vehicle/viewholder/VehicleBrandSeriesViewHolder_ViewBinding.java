/*
 * Binds the title, poster and name views of VehicleBrandSeriesViewHolder by id, and fails with an
 * exception naming the field if one is missing or has another type. It fills the holder's two
 * colors, its text size in whole pixels and its unknown-model string from the context's resources.
 * No listeners are attached here, because the holder sets its click handlers in updateData. unbind
 * clears the three view fields once and throws on a repeated call, leaving the colors, the size
 * and the string in place.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleBrandSeriesViewHolder_ViewBinding implements Unbinder {
    private VehicleBrandSeriesViewHolder target;

    public VehicleBrandSeriesViewHolder_ViewBinding(VehicleBrandSeriesViewHolder target, View source) {
        this.target = target;

        target.mVehicleSeriesTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_title_textView, "field 'mVehicleSeriesTitleTextView'", TextView.class);
        target.mVehicleSeriesPosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_poster_imageView, "field 'mVehicleSeriesPosterImageView'", ImageView.class);
        target.mVehicleSeriesNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_name_textView, "field 'mVehicleSeriesNameTextView'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
        target.mThemeBlueColor1 = ContextCompat.getColor(context, R.color.theme_blue_color1);

        // This int feeds AbsoluteSizeSpan, whose int size is in pixels.
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.unKnowModeStr = res.getString(R.string.un_know_mode);
    }

    @Override
    public void unbind() {
        VehicleBrandSeriesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVehicleSeriesTitleTextView = null;
        target.mVehicleSeriesPosterImageView = null;
        target.mVehicleSeriesNameTextView = null;
    }
}
