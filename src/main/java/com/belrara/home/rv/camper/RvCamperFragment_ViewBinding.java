/*
 * Attaches the fragment's tab strip, pager and divider line fields to views found in the inflated
 * layout, and routes clicks on the search text view to the fragment's onClick; unbind reverses
 * both.
 */
package com.belrara.home.rv.camper;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;

public final class RvCamperFragment_ViewBinding implements Unbinder {
  private RvCamperFragment target;

  private View searchTextView;

  @UiThread
  public RvCamperFragment_ViewBinding(final RvCamperFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type throws while binding.
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.title_main_layout, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_camper_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLineView = Utils.findRequiredView(source, R.id.rv_camper_title_line_view, "field 'mLineView'");
    view = Utils.findRequiredView(source, R.id.rv_camper_title_search_textView, "method 'onClick'");
    // The view is kept in a field so unbind can remove the click listener set on it.
    searchTextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RvCamperFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.mLineView = null;

    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
