/*
 * Wires CircleSearchActivity to its layout. The constructor looks up the title, search field, tab
 * layout and pager by id and stores them in the activity's fields, failing if any is missing or of
 * another type. It also attaches a click handler on the back image that calls the activity's
 * onClick. unbind reverses both steps and may run only once.
 */
package com.altalia.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CircleSearchActivity_ViewBinding implements Unbinder {
  private CircleSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View view7f0b0ae0;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchActivity_ViewBinding(final CircleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.circle_search_editText, "field 'mSearchEditText'", EditText.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.common_slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.circle_search_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    view7f0b0ae0 = view;
    // The debouncing listener filters repeated clicks before calling onClick, which then applies
    // its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mSearchEditText = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    view7f0b0ae0.setOnClickListener(null);
    view7f0b0ae0 = null;
  }
}
