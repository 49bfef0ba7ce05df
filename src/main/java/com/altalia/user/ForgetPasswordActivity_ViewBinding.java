/*
 * Connects ForgetPasswordActivity to its layout. It finds each required view by id, stores it in
 * the activity's fields, and wires four clickable views to the activity's onClick through
 * DebouncingOnClickListener. It also resolves the color, dimension and string fields from
 * resources. Its own references to the clickable views let unbind detach their listeners and null
 * every view field, and unbind can run only once.
 */
package com.altalia.user;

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

public final class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View codeButtonView;

  private View finishButtonView;

  private View phoneClearView;

  private View backView;

  /**
   * Searches from the window's decor view, so views are found only once the activity's content has
   * been set.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or of another
    // type, so layout ids and fields must stay in step.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_phone_editText, "field 'mPhoneEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_code_editText, "field 'mCodeEditText'", EditText.class);
    // Found as a plain View first so the same reference serves the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.phone_code_login_code_button, "field 'mForgetPasswordCodeButton' and method 'onClick'");
    target.mForgetPasswordCodeButton = Utils.castView(view, R.id.phone_code_login_code_button, "field 'mForgetPasswordCodeButton'", TextView.class);
    codeButtonView = view;
    // Each listener forwards to the same onClick, which switches on the view id, and the
    // activity's AntiShake check runs after this debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_next_button, "field 'mForgetPasswordFinishButton' and method 'onClick'");
    target.mForgetPasswordFinishButton = view;
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code_login_phone_clear_imageView, "field 'mPhoneClearImageView' and method 'onClick'");
    target.mPhoneClearImageView = view;
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow gets only a listener and is stored solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors come through ContextCompat and the dimension through getDimensionPixelSize, so
    // mTextSize3 holds whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mRedColor = ContextCompat.getColor(context, R.color.colorRed);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mRecaptureCodeStr = res.getString(R.string.get_code_time_str);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEditText = null;
    target.mCodeEditText = null;
    target.mForgetPasswordCodeButton = null;
    target.mForgetPasswordFinishButton = null;
    target.mPhoneClearImageView = null;

    // Detaching listeners drops the anonymous classes that reference the activity.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
