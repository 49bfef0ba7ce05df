/*
 * Connects BindingNewPhoneActivity's annotated fields and its click handler to the layout. It
 * finds each view by id, installs debouncing listeners that forward to the activity's onClick, and
 * copies colour, integer and string resources into the activity's fields. unbind reverses the view
 * and listener part and may run only once.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Keeps its own references to the four clickable views so that unbind can detach their listeners
 * after the activity's fields are cleared.
 */
public final class BindingNewPhoneActivity_ViewBinding implements Unbinder {
  private BindingNewPhoneActivity target;

  private View phoneClearImageView;

  private View getCodeTextView;

  private View finishButton;

  private View leftImageView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set.
   */
  public BindingNewPhoneActivity_ViewBinding(BindingNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingNewPhoneActivity_ViewBinding(final BindingNewPhoneActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type, naming
    // the field in its message. A layout change therefore fails at bind time rather than showing
    // up later as a null field.
    target.mIntroTextView = Utils.findRequiredViewAsType(source, R.id.binding_new_phone_intro_textView, "field 'mIntroTextView'", TextView.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.binding_new_phone_phone_editText, "field 'mPhoneEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.binding_new_phone_phone_clear_imageView, "field 'mPhoneClearImageView' and method 'onClick'");
    target.mPhoneClearImageView = view;
    phoneClearImageView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. All four listeners
    // call target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_new_phone_get_code_textView, "field 'mGetCodeTextView' and method 'onClick'");
    target.mGetCodeTextView = Utils.castView(view, R.id.binding_new_phone_get_code_textView, "field 'mGetCodeTextView'", TextView.class);
    getCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.binding_new_phone_code_editText, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_new_phone_finish_button, "field 'mFinishButton' and method 'onClick'");
    target.mFinishButton = view;
    finishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field, only a click listener, so it is tracked only here.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values are resolved once from the view's context; they are not refreshed later, and
    // unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mBlueColor = ContextCompat.getColor(context, R.color.colorBlue);
    target.mGrayColor = ContextCompat.getColor(context, R.color.colorGray);
    target.mColorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
    target.mColorBlue4 = ContextCompat.getColor(context, R.color.colorBlue4);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mMaxCodeInput = res.getInteger(R.integer.max_code_input);
    target.mCodeTimeStr = res.getString(R.string.get_code_time_str);
  }

  @Override
  public void unbind() {
    BindingNewPhoneActivity target = this.target;
    if (target == null) {
      // A second unbind call ends here, because target is already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIntroTextView = null;
    target.mPhoneEditText = null;
    target.mPhoneClearImageView = null;
    target.mGetCodeTextView = null;
    target.mCodeEditText = null;
    target.mFinishButton = null;

    phoneClearImageView.setOnClickListener(null);
    phoneClearImageView = null;
    getCodeTextView.setOnClickListener(null);
    getCodeTextView = null;
    finishButton.setOnClickListener(null);
    finishButton = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
