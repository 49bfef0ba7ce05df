/*
 * Binds VehicleBrandDetailActivity's views, click handlers and resource values onto that
 * activity's fields, and undoes the view part later. The constructor looks up each view under a
 * root view, stores it in the activity, and hooks six clickable views to the activity's single
 * onViewClick. It then copies a string array, colors and sizes from resources. unbind must be
 * called once, after construction, and clears the views and listeners again.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class VehicleBrandDetailActivity_ViewBinding implements Unbinder {
  private VehicleBrandDetailActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener; for the
   * vehicle_brand_introduce view this field is the only reference, because the activity has no
   * field for it.
   */
  private View view2131296494;

  private View view2131296573;

  private View view2131296468;

  private View view2131296779;

  private View view2131296382;

  private View view2131296770;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public VehicleBrandDetailActivity_ViewBinding(VehicleBrandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each required lookup throws IllegalStateException,
   * quoting the described field, when the id is missing or the view has the wrong type, so a
   * layout that drops one of these ids fails here rather than later.
   */
  public VehicleBrandDetailActivity_ViewBinding(final VehicleBrandDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLlCarList = Utils.findRequiredViewAsType(source, R.id.ll_car_list, "field 'mLlCarList'", LinearLayout.class);
    target.mCarListsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mCarListsRecycler'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.used_car_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_view, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImageView' and method 'onViewClick'");
    target.backImageView = Utils.castView(view, R.id.back_image, "field 'backImageView'", ImageView.class);
    view2131296494 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClick once. The listener captures target, which is why
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This id is taken from com.telnono.lib.R rather than the app's R, so it must exist in the
    // merged resources under that class.
    target.titleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_image, "field 'shareImageView' and method 'onViewClick'");
    target.shareImageView = Utils.castView(view, R.id.share_image, "field 'shareImageView'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolBarLayout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.vehicleBrandLogo = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_logo, "field 'vehicleBrandLogo'", ImageView.class);
    target.vehicleBrandDetailPoster = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_detail_poster, "field 'vehicleBrandDetailPoster'", ImageView.class);
    target.vehicleBrandName = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_name, "field 'vehicleBrandName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_brand_introduce_content, "field 'vehicleBrandIntroduceContent' and method 'onViewClick'");
    target.vehicleBrandIntroduceContent = Utils.castView(view, R.id.vehicle_brand_introduce_content, "field 'vehicleBrandIntroduceContent'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mVehicleBrandPhoneTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_phone_textView, "field 'mVehicleBrandPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_brand_phone_layout, "field 'mVehicleBrandPhoneLayout' and method 'onViewClick'");
    // Stored as a plain View without a cast, so any view type with this id is accepted; it still
    // forwards clicks to onViewClick like the others.
    target.mVehicleBrandPhoneLayout = view;
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_share_imageView, "field 'mBottomShareImageView' and method 'onViewClick'");
    target.mBottomShareImageView = Utils.castView(view, R.id.bottom_share_imageView, "field 'mBottomShareImageView'", ImageView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLoadingFailTextView = Utils.findRequiredView(source, R.id.load_fail_textView, "field 'mLoadingFailTextView'");
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.common_slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_detail_viewPager, "field 'mViewPager'", ViewPager.class);
    // Only the click is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.vehicle_brand_introduce, "method 'onViewClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Resource values come from the source view's context, so they reflect that context's
    // configuration, such as its screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTabTitles = res.getStringArray(R.array.brand_detail_tab_items);
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mThemeDrakBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    // getDimensionPixelSize rounds to whole pixels, so 1.5dp at density 1.5 gives 2.25 and becomes
    // 2 px. textSize2 uses getDimension instead and keeps the float.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.viewSize18 = res.getDimensionPixelSize(R.dimen.standard_x_margin);
    target.textSize2 = res.getDimension(R.dimen.text_size2);
    target.viewSize113 = res.getDimensionPixelSize(R.dimen.view_size_113);
    target.viewSize88 = res.getDimensionPixelSize(R.dimen.view_size_88);
  }

  @Override
  public void unbind() {
    VehicleBrandDetailActivity target = this.target;
    // Clearing target first makes a second call throw here instead of nulling the activity's
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; the strings, colors and sizes copied in the constructor stay on
    // the activity.
    target.mLlCarList = null;
    target.mCarListsRecycler = null;
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.backImageView = null;
    target.titleText = null;
    target.shareImageView = null;
    target.collapsingToolBarLayout = null;
    target.vehicleBrandLogo = null;
    target.vehicleBrandDetailPoster = null;
    target.vehicleBrandName = null;
    target.vehicleBrandIntroduceContent = null;
    target.mVehicleBrandPhoneTextView = null;
    target.mVehicleBrandPhoneLayout = null;
    target.mBottomShareImageView = null;
    target.mLoadingFailTextView = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Removing each listener breaks the chain from view to listener to activity. A view held
    // elsewhere then cannot keep the activity alive or call onViewClick after unbind.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
