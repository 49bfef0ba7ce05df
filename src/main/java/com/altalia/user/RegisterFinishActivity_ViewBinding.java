/*
 * Stores the phone text view in RegisterFinishActivity and sends clicks on the title back icon and
 * the finish button to its onClick through debouncing listeners. The activity tells the two apart
 * by view id. unbind() nulls the field, detaches both listeners and throws if run twice.
 */
package com.altalia.user;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of RegisterFinishActivity; unbind() clears them once.
 */
public class RegisterFinishActivity_ViewBinding implements Unbinder {
  private RegisterFinishActivity target;
  private View viewtitlelayoutleftimageView;
  private View viewregisterfinishbutton;

  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // Binding against the decor view means setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.register_finish_phone_textView, "field 'mPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_finish_button, "method 'onClick'");
    // Kept only so unbind() can clear this button's listener, since the activity has no field for
    // it.
    viewregisterfinishbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTextView = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewregisterfinishbutton.setOnClickListener(null);
    viewregisterfinishbutton = null;
  }
}
