/*
 * Connects UsedCarShopDetailActivity's annotated fields to views found under a source view, routes
 * clicks on five views to onViewClick, and resolves two colour fields. The constructor runs the
 * base binding first, then looks up each view, failing on any that is missing. Each clickable view
 * is kept in its own field so unbind can detach the listener later. unbind must be called at most
 * once: it nulls the activity's fields, detaches every listener, and then lets the base class
 * clear its part.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UsedCarShopDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private UsedCarShopDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View backImageClickView;
  private View shareImageClickView;
  private View selfShopConsultClickView;
  private View businessLicenseClickView;
  private View phoneViewLayoutClickView;

  public UsedCarShopDetailActivity_ViewBinding(UsedCarShopDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarShopDetailActivity_ViewBinding(final UsedCarShopDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAppBarLayout =
        Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout =
        Utils.findRequiredViewAsType(source, R.id.collaspingToolbarLayout, "field 'mCollapsingToolbarLayout'",
            CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.used_car_shop_toolBar, "field 'mToolbar'",
        Toolbar.class);
    View view;
    // A single lookup serves both the field assignment and the click listener. The description
    // string names both, so a missing view reports which field and handler needed it.
    view = Utils.findRequiredView(source, R.id.back_image,
        "field 'mBackImage' and method 'onViewClick'");
    target.mBackImage = Utils.castView(view, R.id.back_image,
        "field 'mBackImage'", ImageView.class);
    backImageClickView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before passing
    // the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text,
        "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_image,
        "field 'mShareImage' and method 'onViewClick'");
    target.mShareImage = Utils.castView(view, R.id.share_image,
        "field 'mShareImage'", ImageView.class);
    shareImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.shopImageBackground = Utils.findRequiredViewAsType(source, R.id.shop_image_background,
        "field 'shopImageBackground'", ImageView.class);
    target.businessInfoLayout = Utils.findRequiredView(source, R.id.business_info_layout,
        "field 'businessInfoLayout'");
    target.shopAddressView = Utils.findRequiredViewAsType(source, R.id.shop_address_view,
        "field 'shopAddressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.self_shop_consult,
        "field 'selfShopConsult' and method 'onViewClick'");
    target.selfShopConsult = Utils.castView(view, R.id.self_shop_consult,
        "field 'selfShopConsult'", TextView.class);
    selfShopConsultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.shopAvatar = Utils.findRequiredViewAsType(source, R.id.shop_avatar,
        "field 'shopAvatar'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name,
        "field 'shopName'", TextView.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type,
        "field 'shopType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.business_license_image,
        "field 'businessLicenseImage' and method 'onViewClick'");
    target.businessLicenseImage = Utils.castView(view, R.id.business_license_image,
        "field 'businessLicenseImage'", ImageView.class);
    businessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        "field 'mRecyclerView'", LRecyclerView.class);
    // This view gets only a click handler and no field, so it is never nulled on the activity.
    view = Utils.findRequiredView(source, R.id.phone_view_layout, "method 'onViewClick'");
    phoneViewLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    // Colours are resolved against the source view's context and stored as plain ints on the
    // activity.
    Context context = source.getContext();
    target.colorTransparent = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
  }

  @Override
  public void unbind() {
    UsedCarShopDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mBackImage = null;
    target.mTitleText = null;
    target.mShareImage = null;
    target.shopImageBackground = null;
    target.businessInfoLayout = null;
    target.shopAddressView = null;
    target.selfShopConsult = null;
    target.shopAvatar = null;
    target.shopName = null;
    target.shopType = null;
    target.businessLicenseImage = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views stop holding handlers that reference the activity.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    shareImageClickView.setOnClickListener(null);
    shareImageClickView = null;
    selfShopConsultClickView.setOnClickListener(null);
    selfShopConsultClickView = null;
    businessLicenseClickView.setOnClickListener(null);
    businessLicenseClickView = null;
    phoneViewLayoutClickView.setOnClickListener(null);
    phoneViewLayoutClickView = null;

    // The base class's bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
