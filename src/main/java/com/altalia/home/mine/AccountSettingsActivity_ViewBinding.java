/*
 * Connects AccountSettingsActivity's two labels and five clickable views from the layout, and
 * sends every click to its single onClick, which switches on the view id. Each clicked view is
 * kept in a field so that unbind can remove its listener and clear the reference.
 */
package com.altalia.home.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of AccountSettingsActivity; unbind() clears them once.
 */
public class AccountSettingsActivity_ViewBinding implements Unbinder {
  private AccountSettingsActivity target;
  private View viewtitlelayoutleftimageView;
  private View viewaccountsettingsphonelayout;
  private View viewaccountsettingspasswordtextView;
  private View viewaccountsettingswechattextView;
  private View viewaccountsettingscloseaccounttextView;

  /**
   * Uses the window's decor view as the search root.
   */
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The phone text view is bound only as a field; the phone click is bound on
    // account_settings_phone_layout instead.
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.account_settings_phone_textView, "field 'mPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick, which also
    // checks mAntiShake.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_settings_phone_layout, "method 'onClick'");
    viewaccountsettingsphonelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_settings_password_textView, "method 'onClick'");
    viewaccountsettingspasswordtextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat label is both a field and a click target, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.account_settings_wechat_textView, "field 'mWechatTextView' and method 'onClick'");
    target.mWechatTextView = Utils.castView(view, R.id.account_settings_wechat_textView, "field 'mWechatTextView'", TextView.class);
    viewaccountsettingswechattextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_settings_close_account_textView, "method 'onClick'");
    viewaccountsettingscloseaccounttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTextView = null;
    target.mWechatTextView = null;
    // Removing each listener stops the views from calling into the activity after unbind.
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewaccountsettingsphonelayout.setOnClickListener(null);
    viewaccountsettingsphonelayout = null;
    viewaccountsettingspasswordtextView.setOnClickListener(null);
    viewaccountsettingspasswordtextView = null;
    viewaccountsettingswechattextView.setOnClickListener(null);
    viewaccountsettingswechattextView = null;
    viewaccountsettingscloseaccounttextView.setOnClickListener(null);
    viewaccountsettingscloseaccounttextView = null;
  }
}
