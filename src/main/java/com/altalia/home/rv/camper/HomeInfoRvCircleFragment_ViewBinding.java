/*
 * Adds the fragment's ViewPager and SlidingTabLayout to the base list bindings. The super
 * constructor binds the inherited views first, and unbind() clears these two fields before
 * delegating to the base class.
 */
package com.altalia.home.rv.camper;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.Utils;
import com.altalia.base.mvplist.BaseListFragment_ViewBinding;
import com.altalia.main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeInfoRvCircleFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HomeInfoRvCircleFragment target;

  @UiThread
  public HomeInfoRvCircleFragment_ViewBinding(final HomeInfoRvCircleFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing or has the wrong widget type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.inner_common_slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    HomeInfoRvCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and before super.unbind(), so a second call fails here.
    this.target = null;

    target.mViewPager = null;
    target.slidingTabLayout = null;

    super.unbind();
  }
}
