/*
 * Connects VehicleSeriesDetailActivity to its layout. Each required view is looked up from source
 * and stored in an activity field. Nine clickable views get a debouncing listener that forwards to
 * the activity's single onViewClick. Colours and pixel sizes are resolved from the source's
 * context. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after nulling the activity's view fields. Construction must come before any use
 * of those fields, and unbind can run only once.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class VehicleSeriesDetailActivity_ViewBinding implements Unbinder {
    private VehicleSeriesDetailActivity target;

    /**
     * This binding holds each clickable view itself, apart from the activity fields, because the
     * brand layout has no activity field and unbind must reach all nine.
     */
    private View backImageClick;
    private View shareImageClick;
    private View posterClick;
    private View seriesShareImageClick;
    private View commentNumberIconLayoutClick;
    private View askPriceLayoutClick;
    private View commentEmojiImageClick;
    private View sendCommentClick;
    private View brandLayoutClick;

    /**
     * Uses the window's decor view as the root, so every id must be in the activity's content
     * hierarchy.
     */
    public VehicleSeriesDetailActivity_ViewBinding(VehicleSeriesDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicleSeriesDetailActivity_ViewBinding(final VehicleSeriesDetailActivity target, View source) {
        // There is no base class here, so unlike the list-activity bindings nothing is chained in
        // the constructor or in unbind.
        this.target = target;

        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_view, "field 'mToolBar'", Toolbar.class);
        View view;
        // A two-step lookup: findRequiredView fails on a missing id with a message naming both the
        // field and the method, then castView checks the view's type.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImageView' and method 'onViewClick'");
        target.backImageView = Utils.castView(view, R.id.back_image, "field 'backImageView'", ImageView.class);
        backImageClick = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The call goes to the captured final constructor parameter, not this.target, so
                // clearing this.target does not change what the listener calls.
                target.onViewClick(p0);
            }
        });
        // This id comes from com.telnono.lib's R class, not the app's, so it must exist in the layout
        // this activity inflates.
        target.mTitleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'mTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_image, "field 'shareImageView' and method 'onViewClick'");
        target.shareImageView = Utils.castView(view, R.id.share_image, "field 'shareImageView'", ImageView.class);
        shareImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.vehicle_series_poster, "field 'mVehicleSeriesPoster' and method 'onViewClick'");
        target.mVehicleSeriesPoster = Utils.castView(view, R.id.vehicle_series_poster, "field 'mVehicleSeriesPoster'", ImageView.class);
        posterClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.vehicleSeriesPosterNum = Utils.findRequiredViewAsType(source, R.id.vehicle_series_poster_num, "field 'vehicleSeriesPosterNum'", TextView.class);
        target.vehicleSeriesName = Utils.findRequiredViewAsType(source, R.id.vehicle_series_name, "field 'vehicleSeriesName'", TextView.class);
        target.mVehicleBrandLogo = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_logo, "field 'mVehicleBrandLogo'", ImageView.class);
        target.mVehicleBrandName = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_name, "field 'mVehicleBrandName'", TextView.class);
        target.mVehicleSeriesPrice = Utils.findRequiredViewAsType(source, R.id.vehicle_series_price, "field 'mVehicleSeriesPrice'", TextView.class);
        target.mVehicleSeriesPriceUnitTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_price_unit_textView, "field 'mVehicleSeriesPriceUnitTextView'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Stored as a plain View with no type check, so any view type in the layout fits this
        // field.
        target.mVehicleSeriesBottomInfoLayout = Utils.findRequiredView(source, R.id.vehicle_series_bottom_info_layout, "field 'mVehicleSeriesBottomInfoLayout'");
        view = Utils.findRequiredView(source, R.id.vehicle_series_share_imageView, "field 'mVehicleSeriesShareImageView' and method 'onViewClick'");
        target.mVehicleSeriesShareImageView = Utils.castView(view, R.id.vehicle_series_share_imageView, "field 'mVehicleSeriesShareImageView'", ImageView.class);
        seriesShareImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mVehicleSeriesBottomInfoLine = Utils.findRequiredView(source, R.id.vehicle_series_bottom_info_line, "field 'mVehicleSeriesBottomInfoLine'");
        view = Utils.findRequiredView(source, R.id.vehicle_series_comment_number_icon_layout, "field 'mVehicleSeriesCommentNumberIconLayout' and method 'onViewClick'");
        // Assigned without castView, so this layout can be any View subclass.
        target.mVehicleSeriesCommentNumberIconLayout = view;
        commentNumberIconLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mVehicleSeriesCommentNumberTextView = Utils.findRequiredViewAsType(source, R.id.vehicles_series_comment_number_textView, "field 'mVehicleSeriesCommentNumberTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vehicle_series_ask_price_layout, "field 'mVehicleSeriesAskPriceLayout' and method 'onViewClick'");
        target.mVehicleSeriesAskPriceLayout = view;
        askPriceLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mVehicleSeriesAskPriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_price_textView, "field 'mVehicleSeriesAskPriceTextView'", TextView.class);
        target.mVehicleCommentEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_series_comment_editText, "field 'mVehicleCommentEditText'", EditText.class);
        target.mCommentInputLayout = Utils.findRequiredView(source, R.id.comment_input_layout, "field 'mCommentInputLayout'");
        view = Utils.findRequiredView(source, R.id.comment_emoji_imageView, "field 'mCommentEmojiImageView' and method 'onViewClick'");
        target.mCommentEmojiImageView = Utils.castView(view, R.id.comment_emoji_imageView, "field 'mCommentEmojiImageView'", ImageView.class);
        commentEmojiImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_comment_textView, "field 'mSendCommentTextView' and method 'onViewClick'");
        target.mSendCommentTextView = Utils.castView(view, R.id.send_comment_textView, "field 'mSendCommentTextView'", TextView.class);
        sendCommentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", EmojiView.class);
        // The brand layout is only a click target: no activity field is set, and the description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.vehicle_series_brand_layout, "method 'onViewClick'");
        brandLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });


        // With the one-argument constructor this context is the decor view's.
        // ContextCompat.getColor reads the colour correctly on every API level.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
        // Sizes are rounded to whole pixels, and any nonzero dimension gives at least 1.
        target.mTextSize1 = resources.getDimensionPixelSize(R.dimen.text_size1);
        target.standardMargin = resources.getDimensionPixelSize(R.dimen.standard_margin);
        target.viewSize11 = resources.getDimensionPixelSize(R.dimen.view_size_11);
        target.viewSize12 = resources.getDimensionPixelSize(R.dimen.standard_small_margin);
    }

    @Override
    public void unbind() {
        VehicleSeriesDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of clearing again.
        this.target = null;

        // Only the view fields are nulled; the colours and pixel sizes stay on the activity.
        target.mCollapsingToolbarLayout = null;
        target.mToolBar = null;
        target.backImageView = null;
        target.mTitleText = null;
        target.shareImageView = null;
        target.mAppBarLayout = null;
        target.mVehicleSeriesPoster = null;
        target.vehicleSeriesPosterNum = null;
        target.vehicleSeriesName = null;
        target.mVehicleBrandLogo = null;
        target.mVehicleBrandName = null;
        target.mVehicleSeriesPrice = null;
        target.mVehicleSeriesPriceUnitTextView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mVehicleSeriesBottomInfoLayout = null;
        target.mVehicleSeriesShareImageView = null;
        target.mVehicleSeriesBottomInfoLine = null;
        target.mVehicleSeriesCommentNumberIconLayout = null;
        target.mVehicleSeriesCommentNumberTextView = null;
        target.mVehicleSeriesAskPriceLayout = null;
        target.mVehicleSeriesAskPriceTextView = null;
        target.mVehicleCommentEditText = null;
        target.mCommentInputLayout = null;
        target.mCommentEmojiImageView = null;
        target.mSendCommentTextView = null;
        target.mEmojiView = null;

        // Each listener is detached and then the stored view is dropped, so afterwards this
        // binding holds no views.
        backImageClick.setOnClickListener(null);
        backImageClick = null;
        shareImageClick.setOnClickListener(null);
        shareImageClick = null;
        posterClick.setOnClickListener(null);
        posterClick = null;
        seriesShareImageClick.setOnClickListener(null);
        seriesShareImageClick = null;
        commentNumberIconLayoutClick.setOnClickListener(null);
        commentNumberIconLayoutClick = null;
        askPriceLayoutClick.setOnClickListener(null);
        askPriceLayoutClick = null;
        commentEmojiImageClick.setOnClickListener(null);
        commentEmojiImageClick = null;
        sendCommentClick.setOnClickListener(null);
        sendCommentClick = null;
        brandLayoutClick.setOnClickListener(null);
        brandLayoutClick = null;
    }
}
