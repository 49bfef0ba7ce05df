/*
 * Copies the views, colours, dimensions and strings that VehicleModeDetailActivity needs from a
 * view hierarchy into the activity's fields, and later clears the view fields again. The
 * constructor looks up each view by id and checks its type, so a missing view or a view of the
 * wrong class makes binding fail with a message quoting the field description. The back image,
 * share image and brand layout also get debouncing click listeners, and all three forward to
 * target.onViewClick. unbind must run after the constructor; it nulls the view fields and removes
 * those three listeners, and calling it a second time throws.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.other.view.VehicleBottomDesLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class VehicleModeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private VehicleModeDetailActivity target;

    /**
     * These three fields hold the back image, the share image and the brand layout. They are kept
     * only so that unbind can remove their click listeners.
     */
    private View view7f0904f2;
    private View view7f090522;
    private View view7f0904ea;

    /**
     * Searches the window's decor view, so the activity's layout must already be set. If it is
     * not, the required-view lookups fail.
     */
    public VehicleModeDetailActivity_ViewBinding(VehicleModeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public VehicleModeDetailActivity_ViewBinding(final VehicleModeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
        // The lookup and the cast are split because the same untyped View is also stored in
        // view7f0904f2 and given a listener.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImageView' and method 'onViewClick'");
        target.mBackImageView = Utils.castView(view, R.id.back_image, "field 'mBackImageView'", ImageView.class);
        view7f0904f2 = view;
        // The debouncing listener ignores further clicks until it re-enables itself. All three
        // listeners call the same onViewClick, so the activity has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // This id comes from com.telnono.lib.R rather than the app's R, so it is defined in that
        // library's resources.
        target.mTitleView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'mTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_image, "field 'mShareImageView' and method 'onViewClick'");
        target.mShareImageView = Utils.castView(view, R.id.share_image, "field 'mShareImageView'", ImageView.class);
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mVehicleModePosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_imageView, "field 'mVehicleModePosterImageView'", ImageView.class);
        target.mVehicleModePosterNumberTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_poster_num_textView, "field 'mVehicleModePosterNumberTextView'", TextView.class);
        target.mVehicleModeNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_name_textView, "field 'mVehicleModeNameTextView'", TextView.class);
        target.mVehicleModeInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_info_textView, "field 'mVehicleModeInfoTextView'", TextView.class);
        target.mVehicleModeRatingBar = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_ratingBar, "field 'mVehicleModeRatingBar'", RatingBar.class);
        target.mVehicleModeScoreTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_score_textView, "field 'mVehicleModeScoreTextView'", TextView.class);
        target.mVehicleModePriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_price_textView, "field 'mVehicleModePriceTextView'", TextView.class);
        target.mVehicleModeUnitTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_unit_textView, "field 'mVehicleModeUnitTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.vehicle_mode_brand_layout, "field 'mVehicleModeBrandLayout' and method 'onViewClick'");
        // Stored as a plain View with no cast, so any view class with this id is accepted.
        target.mVehicleModeBrandLayout = view;
        view7f0904ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mVehicleBrandLogoImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_logo, "field 'mVehicleBrandLogoImageView'", ImageView.class);
        target.mVehicleBrandNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_name, "field 'mVehicleBrandNameTextView'", TextView.class);
        target.mVehicleBottomDesLayout = Utils.findRequiredViewAsType(source, R.id.vbd_bottom_layout, "field 'mVehicleBottomDesLayout'", VehicleBottomDesLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);

        // Resources are resolved through the source view's Context. The colours are read as ARGB
        // ints through ContextCompat so that they work on every API level.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
        target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
        target.mGreenDarkColor = ContextCompat.getColor(context, R.color.green_dark_color);
        target.mYellowDarkColor = ContextCompat.getColor(context, R.color.yellow_dark_color);
        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
        // getDimensionPixelSize turns each dimension into whole pixels; any non-zero size comes
        // out as at least 1 px.
        target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
        target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
        target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
        target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        target.viewSize7 = res.getDimensionPixelSize(R.dimen.view_size_7);
        target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
        target.mBottomMargin = res.getDimensionPixelSize(R.dimen.standard_big_margin);
        target.mRightMargin = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
        // Strings are read once at bind time. If the activity changes them later, nothing here
        // rereads them.
        target.mImageCountStr = res.getString(R.string.image_count_str);
        target.mCarInfoStr = res.getString(R.string.car_info);
        target.mVehicleDealerStr = res.getString(R.string.vehicle_dealer_str);
        target.mUsedCarStr = res.getString(R.string.vehicle_usedcar_str);
        target.mArticleStr = res.getString(R.string.article_str);
        target.mVideoStr = res.getString(R.string.video_str);
        target.mCommentStr = res.getString(R.string.comment_str);
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled before any other work, so a repeated call fails
        // immediately with IllegalStateException.
        VehicleModeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared. The colour, dimension and string fields keep their
        // values because they hold no views.
        target.mCollapsingToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mToolBar = null;
        target.mBackImageView = null;
        target.mTitleView = null;
        target.mShareImageView = null;
        target.mVehicleModePosterImageView = null;
        target.mVehicleModePosterNumberTextView = null;
        target.mVehicleModeNameTextView = null;
        target.mVehicleModeInfoTextView = null;
        target.mVehicleModeRatingBar = null;
        target.mVehicleModeScoreTextView = null;
        target.mVehicleModePriceTextView = null;
        target.mVehicleModeUnitTextView = null;
        target.mRecyclerView = null;
        target.mVehicleModeBrandLayout = null;
        target.mVehicleBrandLogoImageView = null;
        target.mVehicleBrandNameTextView = null;
        target.mVehicleBottomDesLayout = null;
        target.mTabLayout = null;

        // The listeners capture target, so detaching them stops the views from keeping the
        // activity reachable. These fields are always set by the constructor, so this code does
        // not hit a null.
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
        view7f0904ea.setOnClickListener(null);
        view7f0904ea = null;
    }
}
