/*
 * Attaches views found in a fragment's root view to RvCamperFragment fields, routes clicks on two
 * of them to the fragment's onClick, and reads one theme color and five pixel sizes from resources
 * into its fields. The constructor does every lookup at once and fails if a required view is
 * missing. unbind reverses the view part: it nulls the view fields and removes both click
 * listeners, and it may run only once.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class RvCamperFragment_ViewBinding implements Unbinder {
  private RvCamperFragment target;

  /**
   * Kept only so that unbind can remove the search text view's click listener, since that view has
   * no field on the fragment.
   */
  private View searchTextClickView;

  /**
   * Kept so that unbind can remove the listener from the same view that is also stored in
   * target.msgImage.
   */
  private View msgImageClickView;

  public RvCamperFragment_ViewBinding(final RvCamperFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_camper_viewPager, "field 'mViewPager'", ViewPager.class);
    target.viewDot = Utils.findRequiredView(source, R.id.viewDot, "field 'viewDot'");
    target.rvCamperTitleSearchImageView = Utils.findRequiredViewAsType(source, R.id.rv_camper_title_search_imageView, "field 'rvCamperTitleSearchImageView'", ImageView.class);
    View view;
    // A single lookup serves both the msgImage field and the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.msg_image, "field 'msgImage' and method 'onClick'");
    target.msgImage = Utils.castView(view, R.id.msg_image, "field 'msgImage'", ImageView.class);
    msgImageClickView = view;
    // The debouncing listener keeps rapid repeat taps from all reaching target.onClick, which
    // receives the tapped view to tell the two click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgRedNumber = Utils.findRequiredViewAsType(source, R.id.msg_red_number, "field 'msgRedNumber'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.common_slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mTopTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_title_layout, "field 'mTopTitleLayout'", LinearLayout.class);
    target.mTopTitleFLayout = Utils.findRequiredViewAsType(source, R.id.fl_top_layout, "field 'mTopTitleFLayout'", FrameLayout.class);
    target.mSearchLayoutLl = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'mSearchLayoutLl'", LinearLayout.class);
    // Only a click handler is bound here, because the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.rv_camper_title_search_textView, "method 'onClick'");
    searchTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources come from the source view's context, so the color and sizes match that view's
    // theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    // getDimensionPixelSize converts each dimension to whole pixels, rounding a non-zero size up
    // to at least one pixel.
    target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.vehicleMargin = res.getDimensionPixelSize(R.dimen.standard_m_big_margin);
    target.mHomePageSearchPaddingTop = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
  }

  @Override
  public void unbind() {
    RvCamperFragment target = this.target;
    // A second unbind throws, because the first one sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.viewDot = null;
    target.rvCamperTitleSearchImageView = null;
    target.msgImage = null;
    target.msgRedNumber = null;
    target.slidingTabLayout = null;
    target.mTopTitleLayout = null;
    target.mTopTitleFLayout = null;
    target.mSearchLayoutLl = null;

    // Removing the listeners stops the views from holding the inner listener objects, which in
    // turn hold the fragment.
    msgImageClickView.setOnClickListener(null);
    msgImageClickView = null;
    searchTextClickView.setOnClickListener(null);
    searchTextClickView = null;
  }
}
