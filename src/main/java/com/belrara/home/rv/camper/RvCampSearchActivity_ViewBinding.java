/*
 * Connects a RvCampSearchActivity to its layout. The constructor finds four required views and
 * stores them in the activity's fields. It also puts a debounced click listener on the back button
 * that forwards to target.onClick, and loads the tab titles array. unbind clears the fields and
 * detaches that listener, and it may run only once.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.PagerSlidingTabStrip;

public final class RvCampSearchActivity_ViewBinding implements Unbinder {
  private RvCampSearchActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backImageView;

  @UiThread
  public RvCampSearchActivity_ViewBinding(RvCampSearchActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RvCampSearchActivity_ViewBinding(final RvCampSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.title_main_layout, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rv_camper_search_viewPager, "field 'mViewPager'", ViewPager.class);
    // Looked up without a type check, since the field is a plain View.
    target.mTitleLineView = Utils.findRequiredView(source, R.id.rv_camper_search_title_line_view, "field 'mTitleLineView'");
    target.mSearchEditTextView = Utils.findRequiredViewAsType(source, R.id.rv_camper_search_main_editText, "field 'mSearchEditTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_camper_search_back_imageView, "method 'onClick'");
    backImageView = view;
    // Debounced, so rapid repeated taps on the back button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The array length sets the adapter's page count and each entry is a tab title, so it must be
    // loaded before the pager's adapter is used.
    target.mTitles = res.getStringArray(R.array.rv_camper_search_titles);
  }

  @Override
  public void unbind() {
    RvCampSearchActivity target = this.target;
    // A second unbind throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.mTitleLineView = null;
    target.mSearchEditTextView = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
