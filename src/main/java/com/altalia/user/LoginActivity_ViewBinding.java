/*
 * Binds the login screen's views and resources to LoginActivity. The constructor resolves text
 * views, the login button, a checkbox, the third-party login views, three ViewStubs and the
 * agreement text into the activity's fields. It routes clicks on the login button, the WeChat icon
 * and the title's left icon to the activity's onClick. It then reads colors, pixel sizes and
 * strings from resources into further fields. unbind clears only the view fields and the
 * listeners, and it throws if called twice.
 */
package com.altalia.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to reject a repeated call.
   */
  private LoginActivity target;

  private View loginButtonClickView;

  /**
   * This view is also stored in the activity as mLoginThirdPlatformLayout; this copy survives the
   * field being nulled so unbind can detach its listener.
   */
  private View weChatClickView;

  private View titleLeftClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mLoginTitleTextView = Utils.findRequiredViewAsType(source, R.id.login_title_textView, "field 'mLoginTitleTextView'", TextView.class);
    target.mLoginRegisterTextView = Utils.findRequiredViewAsType(source, R.id.login_register_textView, "field 'mLoginRegisterTextView'", TextView.class);
    View view;
    // findRequiredView throws an IllegalStateException that quotes the description string when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = view;
    loginButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox id comes from a library module's R class rather than this app's, so the layout
    // must contain that module's view id.
    target.mCheckBox = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mLoginThirdPlatformTitleLayout = Utils.findRequiredView(source, R.id.login_third_platform_title_layout, "field 'mLoginThirdPlatformTitleLayout'");
    // The WeChat icon is stored in the activity's mLoginThirdPlatformLayout field, and its taps
    // reach the same onClick as the login button, which must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.login_weichat_imageView, "field 'mLoginThirdPlatformLayout' and method 'onClick'");
    target.mLoginThirdPlatformLayout = view;
    weChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the stubs themselves are bound here; views they inflate later are never looked up by
    // this class.
    target.mLoginAccountViewStub = Utils.findRequiredViewAsType(source, R.id.login_account_viewStub, "field 'mLoginAccountViewStub'", ViewStub.class);
    target.mLoginPhoneCodeViewStub = Utils.findRequiredViewAsType(source, R.id.login_phone_code_viewStub, "field 'mLoginPhoneCodeViewStub'", ViewStub.class);
    target.mTitleRightViewStub = Utils.findRequiredViewAsType(source, R.id.title_layout_right_viewStub, "field 'mTitleRightViewStub'", ViewStub.class);
    target.mAgreementTextView = Utils.findRequiredViewAsType(source, R.id.agreement_textView, "field 'mAgreementTextView'", TextView.class);
    // The title's left icon gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Values are read from the source view's context, so that context's theme and configuration
    // decide them. ContextCompat.getColor returns a resolved ARGB int on every API level.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mRedColor = ContextCompat.getColor(context, R.color.colorRed);
    target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_dark_blue_color);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    // getDimensionPixelSize converts the dimension to whole pixels for the current density,
    // rounding, and gives at least one pixel for any non-zero size.
    target.mTextSize9 = res.getDimensionPixelSize(R.dimen.text_size9);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    // Strings are read once at binding time; a later configuration change does not update these
    // fields unless binding runs again.
    target.mPhoneLoginStr = res.getString(R.string.mobile_phone_login_str);
    target.mPhoneLoginSuffixStr = res.getString(R.string.mobile_phone_login_suffix_str);
    target.mLoginHintStr = res.getString(R.string.login_hint_str);
    target.mAccountLoginStr = res.getString(R.string.account_login_str);
    target.mAccountLoginSuffixStr = res.getString(R.string.account_login_suffix_str);
    target.mNoAccountStr = res.getString(R.string.no_account_str);
    target.mImmediateRegistrationStr = res.getString(R.string.immediate_registration_str);
    target.mRecaptureCodeStr = res.getString(R.string.get_code_time_str);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color, size and string fields set in the constructor
    // keep their values after unbind.
    target.mLoginTitleTextView = null;
    target.mLoginRegisterTextView = null;
    target.mLoginButton = null;
    target.mCheckBox = null;
    target.mLoginThirdPlatformTitleLayout = null;
    target.mLoginThirdPlatformLayout = null;
    target.mLoginAccountViewStub = null;
    target.mLoginPhoneCodeViewStub = null;
    target.mTitleRightViewStub = null;
    target.mAgreementTextView = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity.
    loginButtonClickView.setOnClickListener(null);
    loginButtonClickView = null;
    weChatClickView.setOnClickListener(null);
    weChatClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
  }
}
