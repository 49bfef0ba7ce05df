/*
 * Binds BindingPhoneSecondActivity: the constructor finds each required view by id and stores it
 * in the activity's fields. It sends clicks on the back image, resend link and next button to the
 * activity's onClick through debouncing listeners, and loads the countdown format string. It keeps
 * its own references to the three clicked views, so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package com.altalia.home.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of BindingPhoneSecondActivity; unbind() clears them once.
 */
public class BindingPhoneSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BindingPhoneSecondActivity target;
  private View viewtitlelayoutleftimageView;
  private View viewbindingphonesecondgetcodetextView;
  private View viewbindingphonesecondnextbutton;

  public BindingPhoneSecondActivity_ViewBinding(BindingPhoneSecondActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    // Otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneSecondActivity_ViewBinding(final BindingPhoneSecondActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.binding_phone_second_phone_num_textView, "field 'mPhoneNumTextView'", TextView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.binding_phone_second_code_editText, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.binding_phone_second_get_code_textView, "field 'mGetCodeTextView' and method 'onClick'");
    target.mGetCodeTextView = Utils.castView(view, R.id.binding_phone_second_get_code_textView, "field 'mGetCodeTextView'", TextView.class);
    viewbindingphonesecondgetcodetextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_phone_second_next_button, "method 'onClick'");
    viewbindingphonesecondnextbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read from the source view's context and stored straight into the activity's field.
    android.content.res.Resources res = source.getContext().getResources();
    target.mCodeTimeStr = res.getString(R.string.get_code_time_str);
  }

  @Override
  public void unbind() {
    BindingPhoneSecondActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumTextView = null;
    target.mCodeEditText = null;
    target.mGetCodeTextView = null;
    // Each listener holds the activity, so it is cleared before the view reference is dropped.
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewbindingphonesecondgetcodetextView.setOnClickListener(null);
    viewbindingphonesecondgetcodetextView = null;
    viewbindingphonesecondnextbutton.setOnClickListener(null);
    viewbindingphonesecondnextbutton = null;
  }
}
