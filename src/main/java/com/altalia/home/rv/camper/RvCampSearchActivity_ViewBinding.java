/*
 * Binds the search activity's views and resource values into its fields, following the Butter
 * Knife Unbinder contract. The constructor looks up each required view under a root view and
 * writes it straight into the activity, then reads a string array and two pixel sizes from
 * resources. unbind later nulls only the view fields, and may succeed once per binding.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;

public final class RvCampSearchActivity_ViewBinding implements Unbinder {
  private RvCampSearchActivity target;

  public RvCampSearchActivity_ViewBinding(RvCampSearchActivity target) {
    // With only the activity given, its window's decor view is the root, so the layout must
    // already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RvCampSearchActivity_ViewBinding(RvCampSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTitleSearchViewStub = Utils.findRequiredViewAsType(source, R.id.title_search_viewStub, "field 'mTitleSearchViewStub'", ViewStub.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.title_main_layout, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_camper_search_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitleLineView = Utils.findRequiredView(source, R.id.rv_camper_search_title_line_view, "field 'mTitleLineView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.associateRecyclerView = Utils.findRequiredViewAsType(source, R.id.associate_recycler_view, "field 'associateRecyclerView'", RecyclerView.class);
    target.trackMatteView = Utils.findRequiredView(source, R.id.track_matte_view, "field 'trackMatteView'");
    target.mStandardTitleLayout = Utils.findRequiredView(source, R.id.standard_title_layout, "field 'mStandardTitleLayout'");

    Context context = source.getContext();
    Resources res = context.getResources();
      // These are plain strings and ints, so unbind leaves them in place.
      target.mTitles = res.getStringArray(R.array.rv_camper_search_titles);
      target.viewSize5 = res.getDimensionPixelSize(R.dimen.view_size_5);
      target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
  }

  @Override
  public void unbind() {
    RvCampSearchActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleSearchViewStub = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.mTitleLineView = null;
    target.mRecyclerView = null;
    target.associateRecyclerView = null;
    target.trackMatteView = null;
    target.mStandardTitleLayout = null;
  }
}
