/*
 * Connects CloseAccountActivity to its layout: the constructor looks up each annotated view by id,
 * casts it to the field's type and stores it, attaches click listeners that forward to onViewClick
 * for the three step buttons, and resolves the bound colors and strings. Lookups are required, so
 * a missing id throws during construction with the quoted field description in the message. unbind
 * reverses this by nulling the fields and detaching the listeners, and works only once.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  private CloseAccountActivity target;

  /**
   * Views whose listeners were set here are kept so unbind can remove those listeners.
   */
  private View step2NextView;

  private View confirmCloseAccountView;

  private View step1NextView;

  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleMainViewStub = Utils.findRequiredViewAsType(source, R.id.title_main_viewStub, "field 'mTitleMainViewStub'", ViewStub.class);
    target.mCloseAccountStep1Layout = Utils.findRequiredView(source, R.id.close_account_step1_layout, "field 'mCloseAccountStep1Layout'");
    target.mCloseAccountStep2Layout = Utils.findRequiredView(source, R.id.close_account_step2_layout, "field 'mCloseAccountStep2Layout'");
    target.mCloseAccountStep3Layout = Utils.findRequiredView(source, R.id.close_account_step3_layout, "field 'mCloseAccountStep3Layout'");
    target.mCloseAccountStep1TitleTextView = Utils.findRequiredViewAsType(source, R.id.close_account_step1_title_textView, "field 'mCloseAccountStep1TitleTextView'", TextView.class);
    target.mCloseHintTextView = Utils.findRequiredViewAsType(source, R.id.close_hint_textView, "field 'mCloseHintTextView'", TextView.class);
    target.mCloseHint1TextView = Utils.findRequiredViewAsType(source, R.id.close_hint1_textView, "field 'mCloseHint1TextView'", TextView.class);
    target.mCloseAccountStep2TitleTextView = Utils.findRequiredViewAsType(source, R.id.close_account_step2_title_textView, "field 'mCloseAccountStep2TitleTextView'", TextView.class);
    target.mCloseAccountReasonLayout = Utils.findRequiredViewAsType(source, R.id.close_account_reason_layout, "field 'mCloseAccountReasonLayout'", LinearLayout.class);
    target.mCloseAccountReasonEditText = Utils.findRequiredViewAsType(source, R.id.close_account_reason_editText, "field 'mCloseAccountReasonEditText'", EditText.class);
    // The description names both the field and the method, so an error for this id mentions each.
    view = Utils.findRequiredView(source, R.id.close_account_step2_next_textView, "field 'mCloseAccountStep2NextTextView' and method 'onViewClick'");
    target.mCloseAccountStep2NextTextView = Utils.castView(view, R.id.close_account_step2_next_textView, "field 'mCloseAccountStep2NextTextView'", TextView.class);
    step2NextView = view;
    // All three buttons call the same onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mBindPhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.bind_phone_number_textView, "field 'mBindPhoneNumberTextView'", TextView.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.verify_code_editText, "field 'mVerifyCodeEditText'", EditText.class);
    target.mSendVerifyCodeTextView = Utils.findRequiredViewAsType(source, R.id.send_verify_code_textView, "field 'mSendVerifyCodeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_close_account_textView, "field 'mConfirmCloseAccountTextView' and method 'onViewClick'");
    target.mConfirmCloseAccountTextView = Utils.castView(view, R.id.confirm_close_account_textView, "field 'mConfirmCloseAccountTextView'", TextView.class);
    confirmCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mVerifyPhoneTextView = Utils.findRequiredViewAsType(source, R.id.verify_phone_textView, "field 'mVerifyPhoneTextView'", TextView.class);
    // The step-one button has no field, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.close_account_step1_next_textView, "method 'onViewClick'");
    step1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Colors go through ContextCompat so they resolve against the source view's context and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlueColor1 = ContextCompat.getColor(context, R.color.theme_blue_color1);
    target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mVerifyHintStr = res.getString(R.string.verify_hint_str);
    target.mRecaptureCodeStr = res.getString(R.string.send_verify_code_time_str);
  }

  @Override
  public void unbind() {
    CloseAccountActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleMainViewStub = null;
    target.mCloseAccountStep1Layout = null;
    target.mCloseAccountStep2Layout = null;
    target.mCloseAccountStep3Layout = null;
    target.mCloseAccountStep1TitleTextView = null;
    target.mCloseHintTextView = null;
    target.mCloseHint1TextView = null;
    target.mCloseAccountStep2TitleTextView = null;
    target.mCloseAccountReasonLayout = null;
    target.mCloseAccountReasonEditText = null;
    target.mCloseAccountStep2NextTextView = null;
    target.mBindPhoneNumberTextView = null;
    target.mVerifyCodeEditText = null;
    target.mSendVerifyCodeTextView = null;
    target.mConfirmCloseAccountTextView = null;
    target.mVerifyPhoneTextView = null;

    // Removing the listeners drops the anonymous classes that still capture target.
    step2NextView.setOnClickListener(null);
    step2NextView = null;
    confirmCloseAccountView.setOnClickListener(null);
    confirmCloseAccountView = null;
    step1NextView.setOnClickListener(null);
    step1NextView = null;
  }
}
