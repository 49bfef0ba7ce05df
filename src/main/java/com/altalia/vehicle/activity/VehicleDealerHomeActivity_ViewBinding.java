/*
 * Looks up the dealer home screen's views under a root view and stores each one in a field of the
 * activity. Clicks on eight of those views go to the activity's single onViewClick method through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content view must already be set. The binding also copies three colors and one
 * pixel size from resources into the activity. unbind undoes the view work by clearing the view
 * fields and detaching every listener, and it may run only once per binding.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class VehicleDealerHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets this to null, and a second unbind call
   * detects that and fails.
   */
  private VehicleDealerHomeActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can detach the listener
   * without looking the view up again.
   */
  private View backClickView;
  private View shareClickView;
  private View collectClickView;
  private View saleClickView;
  private View hotNewsClickView;
  private View introduceClickView;
  private View pictureClickView;
  private View dealerNumberClickView;

  /**
   * The lookups run against the whole window. If this runs before the content view is set, the ids
   * are not found and the first required lookup throws.
   */
  public VehicleDealerHomeActivity_ViewBinding(VehicleDealerHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDealerHomeActivity_ViewBinding(final VehicleDealerHomeActivity target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, naming the field, when the id is absent
    // under source. The AsType and castView forms also throw when the view has a different class.
    // A layout change therefore fails here at bind time rather than later inside the activity.
    target.mCollapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'mCollapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, and then given a listener. Its description string names both uses, so a failure
    // message points at either one.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImageView' and method 'onViewClick'");
    target.mBackImageView = Utils.castView(view, R.id.back_image, "field 'mBackImageView'", ImageView.class);
    backClickView = view;
    // Every listener forwards to the same onViewClick, which tells the sources apart by view id.
    // The debouncing base class ignores further clicks on any debounced view until a re-enable
    // step posted to the main thread has run, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This id comes from the resource class of com.telnono.lib, not the app's own R; renaming it
    // there breaks this lookup.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_image, "field 'mShareImageView' and method 'onViewClick'");
    target.mShareImageView = Utils.castView(view, R.id.share_image, "field 'mShareImageView'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDealerPosterImageView = Utils.findRequiredViewAsType(source, R.id.dealer_poster_imageView, "field 'mDealerPosterImageView'", ImageView.class);
    target.mDealerLogoImageView = Utils.findRequiredViewAsType(source, R.id.dealer_logo_imageView, "field 'mDealerLogoImageView'", ImageView.class);
    target.mDealerNameTextView = Utils.findRequiredViewAsType(source, R.id.dealer_name_textView, "field 'mDealerNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dealer_collect_textView, "field 'mDealerCollectTextView' and method 'onViewClick'");
    target.mDealerCollectTextView = Utils.castView(view, R.id.dealer_collect_textView, "field 'mDealerCollectTextView'", TextView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_sale_textView, "field 'mDealerSaleView' and method 'onViewClick'");
    target.mDealerSaleView = Utils.castView(view, R.id.dealer_sale_textView, "field 'mDealerSaleView'", TextView.class);
    saleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_hot_news_textView, "field 'mDealerHotNewsView' and method 'onViewClick'");
    target.mDealerHotNewsView = Utils.castView(view, R.id.dealer_hot_news_textView, "field 'mDealerHotNewsView'", TextView.class);
    hotNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_company_introduce_textView, "field 'mDealerIntroduceView' and method 'onViewClick'");
    target.mDealerIntroduceView = Utils.castView(view, R.id.dealer_company_introduce_textView, "field 'mDealerIntroduceView'", TextView.class);
    introduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_company_picture_textView, "field 'mDealerPictureView' and method 'onViewClick'");
    target.mDealerPictureView = Utils.castView(view, R.id.dealer_company_picture_textView, "field 'mDealerPictureView'", TextView.class);
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The number text and its clickable container use separate ids. Only the container at
    // dealer_number_layout gets a listener.
    target.mDealerNumberTextView = Utils.findRequiredViewAsType(source, R.id.dealer_number_textView, "field 'mDealerNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dealer_number_layout, "field 'mDealerNumberView' and method 'onViewClick'");
    // The view is stored as a plain View with no cast, so the layout may use any view class for
    // this id.
    target.mDealerNumberView = view;
    dealerNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // The colors and the size are read once, from the source view's context. These fields do not
    // follow later resource or theme changes unless the binding is created again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTransparent = ContextCompat.getColor(context, R.color
        .colorTransparent);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.colorWhite = ContextCompat.getColor(context, R.color
        .colorWhite);
    // getDimensionPixelSize rounds the dimension to whole pixels, and a nonzero dimension never
    // rounds down to 0.
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a repeated call hits the
    // check and throws instead of clearing views twice.
    VehicleDealerHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared here. The color and size fields set in the constructor stay
    // on the activity.
    target.mCollapsingToolBarLayout = null;
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.mBackImageView = null;
    target.mTitleTextView = null;
    target.mShareImageView = null;
    target.mDealerPosterImageView = null;
    target.mDealerLogoImageView = null;
    target.mDealerNameTextView = null;
    target.mDealerCollectTextView = null;
    target.mDealerSaleView = null;
    target.mDealerHotNewsView = null;
    target.mDealerIntroduceView = null;
    target.mDealerPictureView = null;
    target.mRecyclerView = null;
    target.mDealerNumberTextView = null;
    target.mDealerNumberView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // kept alive elsewhere no longer keeps the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    saleClickView.setOnClickListener(null);
    saleClickView = null;
    hotNewsClickView.setOnClickListener(null);
    hotNewsClickView = null;
    introduceClickView.setOnClickListener(null);
    introduceClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    dealerNumberClickView.setOnClickListener(null);
    dealerNumberClickView = null;
  }
}
