/*
 * Connects BindingPhoneFirstActivity to its layout. It finds the phone-number text view and
 * attaches debouncing click listeners to the back icon and the finish button, both of which
 * forward to the activity's onClick. unbind clears the field and both listeners, and throws if
 * called a second time.
 */
package com.altalia.home.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class BindingPhoneFirstActivity_ViewBinding implements Unbinder {
  private BindingPhoneFirstActivity target;

  private View leftImageView;

  private View finishButton;

  public BindingPhoneFirstActivity_ViewBinding(BindingPhoneFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType and findRequiredView throw when the id is missing or the view has the
   * wrong type, so a broken layout fails here.
   */
  public BindingPhoneFirstActivity_ViewBinding(final BindingPhoneFirstActivity target, View source) {
    this.target = target;

    target.mPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.binding_phone_first_phone_num_textView, "field 'mPhoneNumTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_phone_first_finish_button, "method 'onClick'");
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneFirstActivity target = this.target;
    if (target == null) {
      // Thrown on a second call, because the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhoneNumTextView = null;

    leftImageView.setOnClickListener(null);
    leftImageView = null;
    finishButton.setOnClickListener(null);
    finishButton = null;
  }
}
