/*
 * Ties UsedCarPayActivity to its layout. It stores the price text and the Alipay radio button in
 * the activity's fields. Clicks on the title's left image and on the pay button go to the one
 * onClick, which tells them apart by view id. The clicked views are kept so unbind() can remove
 * their listeners; unbind() then nulls the fields and refuses a second call.
 */
package com.altalia.usedcar.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of UsedCarPayActivity; unbind() clears them once.
 */
public class UsedCarPayActivity_ViewBinding implements Unbinder {
  private UsedCarPayActivity target;
  private View viewtitlelayoutleftimageView;
  private View viewusedcarpaybutton;

  public UsedCarPayActivity_ViewBinding(UsedCarPayActivity target) {
    // Uses the window decor view as the root, so the content view must be set already or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarPayActivity_ViewBinding(final UsedCarPayActivity target, View source) {
    this.target = target;

    View view;
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.used_car_pay_price_textView, "field 'mPriceTextView'", TextView.class);
    target.mAlipayRadioButton = Utils.findRequiredViewAsType(source, R.id.used_car_pay_alipay_radioButton, "field 'mAlipayRadioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_car_pay_button, "method 'onClick'");
    viewusedcarpaybutton = view;
    // Repeated taps on the pay button pass through two filters: this debouncing listener and the
    // activity's AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedCarPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTextView = null;
    target.mAlipayRadioButton = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewusedcarpaybutton.setOnClickListener(null);
    viewusedcarpaybutton = null;
  }
}
