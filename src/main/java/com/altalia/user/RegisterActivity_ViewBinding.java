/*
 * Wires RegisterActivity to its layout. Two edit texts, three text views and a check box are
 * stored in the activity. Four views (the code button, the next button, the phone clear icon and
 * the title back icon) send their clicks to the activity's single onClick, which must tell them
 * apart by view id. Colours, a text size and four strings are read once from the source's
 * resources. unbind() nulls the view fields, detaches each click listener and drops the kept
 * views, and it fails on a second call.
 */
package com.altalia.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four fields keep the clickable views so unbind() can detach their listeners. This
   * includes the back icon, for which the activity holds no field.
   */
  private View viewphone_code_login_phone_clear_imageView;

  private View viewphone_code_login_code_button;

  private View viewregister_next_button;

  private View viewtitle_layout_left_imageView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_phone_editText, "field 'mPhoneEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_code_editText, "field 'mCodeEditText'", EditText.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.phone_code_login_code_button, "field 'mCodeTextView' and method 'onClick'");
    // castView throws if the view at this id is not a TextView.
    target.mCodeTextView = Utils.castView(view, R.id.phone_code_login_code_button, "field 'mCodeTextView'", TextView.class);
    viewphone_code_login_code_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next_button, "field 'mRegisterNextButton' and method 'onClick'");
    target.mRegisterNextButton = view;
    viewregister_next_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRegisterLoginTextView = Utils.findRequiredViewAsType(source, R.id.register_login_textView, "field 'mRegisterLoginTextView'", TextView.class);
    target.mAgreementTextView = Utils.findRequiredViewAsType(source, R.id.agreement_textView, "field 'mAgreementTextView'", TextView.class);
    // This check box id comes from a library module's R class, so the layout must include the
    // element that defines it.
    target.mCheckBox = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.phone_code_login_phone_clear_imageView, "field 'mPhoneClearImageView' and method 'onClick'");
    target.mPhoneClearImageView = view;
    viewphone_code_login_phone_clear_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the colour against the context's theme on newer platforms
    // and falls back to Resources.getColor on older ones.
    target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mRedColor = ContextCompat.getColor(context, R.color.colorRed);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mRecaptureCodeStr = res.getString(R.string.get_code_time_str);
    target.mPrivateHintStr = res.getString(R.string.login_hint_str);
    target.mImmediateLoginStr = res.getString(R.string.immediate_login_str);
    target.mHasAccountStr = res.getString(R.string.has_account_str);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextView = null;
    target.mRegisterNextButton = null;
    target.mRegisterLoginTextView = null;
    target.mAgreementTextView = null;
    target.mCheckBox = null;
    target.mPhoneClearImageView = null;

    // Clearing each listener stops the view from referencing the activity through the anonymous
    // listener, which captures target.
    viewphone_code_login_phone_clear_imageView.setOnClickListener(null);
    viewphone_code_login_phone_clear_imageView = null;

    viewphone_code_login_code_button.setOnClickListener(null);
    viewphone_code_login_code_button = null;

    viewregister_next_button.setOnClickListener(null);
    viewregister_next_button = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
