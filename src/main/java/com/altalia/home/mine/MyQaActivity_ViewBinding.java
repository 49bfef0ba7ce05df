/*
 * Binds MyQaActivity's views and resources. The one-argument constructor searches the activity
 * window's decor view; the tab strip and pager fields are then filled, the back image's clicks are
 * routed to the activity's onClick, and the tab titles are loaded from a string array. unbind may
 * run only once, and a second call throws.
 */
package com.altalia.home.mine;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;

/**
 * 我的提问/回答
 */
public final class MyQaActivity_ViewBinding implements Unbinder {
  private MyQaActivity target;

  private View titleLayoutLeftImageView;

  public MyQaActivity_ViewBinding(MyQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQaActivity_ViewBinding(final MyQaActivity target, View source) {
    this.target = target;

    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.my_camp_content_indicator, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_camp_viewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The back image only needs a click handler, so the view is kept in this binding rather than
    // on the activity, which lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLayoutLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = source.getContext().getResources();
    target.mTitles = res.getStringArray(R.array.my_qa_array);
  }

  @Override
  public void unbind() {
    MyQaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of clearing
    // twice.
    this.target = null;

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;

    titleLayoutLeftImageView.setOnClickListener(null);
    titleLayoutLeftImageView = null;
  }
}
