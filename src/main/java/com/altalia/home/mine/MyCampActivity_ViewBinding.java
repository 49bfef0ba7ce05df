/*
 * Binds MyCampActivity's tab strip and pager by id under a root view, and sends clicks on the
 * title-bar left image to target.onClick through a debouncing listener. Also loads the tab title
 * array from resources. unbind nulls the view fields and detaches the listener, and it may run
 * only once.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;

public final class MyCampActivity_ViewBinding implements Unbinder {
  private MyCampActivity target;

  private View titleLeftClickView;

  public MyCampActivity_ViewBinding(MyCampActivity target) {
    // With no explicit root, the decor view is searched, so the activity's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCampActivity_ViewBinding(final MyCampActivity target, View source) {
    this.target = target;

    View view;
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.my_camp_content_indicator, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_camp_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string array is read through the root view's context. It is left in place by unbind
    // because it holds no view references.
    target.mTitles = res.getStringArray(R.array.my_camp_array);
  }

  @Override
  public void unbind() {
    MyCampActivity target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;

    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
  }
}
