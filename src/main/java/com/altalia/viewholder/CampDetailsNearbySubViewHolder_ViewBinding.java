/*
 * Binds the views and resources of CampDetailsNearbySubViewHolder and routes taps on the card's
 * main layout to its onClick. The view lookups are required, so a missing id fails at bind time.
 * The colour, the three dimensions and the format string are resolved once here from the source
 * view's context. The image size is computed after super returns, so it relies on mVMargin already
 * holding its value. unbind nulls only the view fields and detaches the click listener; the
 * resolved resource values stay on the holder.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * @描述 附近推荐item
 */
public final class CampDetailsNearbySubViewHolder_ViewBinding implements Unbinder {
    private CampDetailsNearbySubViewHolder target;

    private View mMainLayoutOnClickView;

    public CampDetailsNearbySubViewHolder_ViewBinding(final CampDetailsNearbySubViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.camp_details_nearby_sub_imageView, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_nearby_sub_content_textView, "field 'mTextView'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.camp_details_nearby_sub_ratingBar, "field 'mRatingBar'", RatingBar.class);

        // The main layout is bound only for its click handler and has no target field. That is why
        // the binding keeps its own reference for unbind.
        View mainLayoutView = Utils.findRequiredView(source, R.id.camp_details_nearby_sub_main_layout, "method 'onClick'");
        mMainLayoutOnClickView = mainLayoutView;
        mainLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat resolves the colour against the context's theme on all API levels.
        target.mGrayColor = ContextCompat.getColor(context, R.color.colorGray);
        // getDimensionPixelSize converts the dimension to whole pixels. These values feed the
        // image sizing and the text size span.
        target.mVMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
        target.mMargin = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);

        target.mFromPlaceStr = res.getString(R.string.away_from_this_place_str);
    }

    @Override
    public void unbind() {
        CampDetailsNearbySubViewHolder target = this.target;
        // Allows only one unbind per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTextView = null;
        target.mRatingBar = null;

        mMainLayoutOnClickView.setOnClickListener(null);
        mMainLayoutOnClickView = null;
    }
}
