/*
 * Connects RegisterThirdActivity's annotated fields to its views and resources: each required view
 * is found by id and assigned, and clicks on the four buttons go to the activity's onClick through
 * debouncing listeners. Colours, a dimension and a format string are read from resources once, at
 * construction. unbind undoes the view work and may run only once.
 */
package com.altalia.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class RegisterThirdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null.
   */
  private RegisterThirdActivity target;

  /**
   * Kept with the other three view fields so unbind can detach their click listeners.
   */
  private View registerThirdButtonView;

  private View phoneClearView;

  private View codeButtonView;

  private View leftImageView;

  public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterThirdActivity_ViewBinding(final RegisterThirdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or of the wrong type, and the text
    // names the field in that error.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.register_third_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
    target.mThirdTitleTextView = Utils.findRequiredViewAsType(source, R.id.register_third_title_textView, "field 'mThirdTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_third_button, "field 'mRegisterThirdButton' and method 'onClick'");
    target.mRegisterThirdButton = view;
    registerThirdButtonView = view;
    // The debouncing listener forwards to onClick, where AntiShake filters once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_phone_editText, "field 'mPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_code_login_phone_clear_imageView, "field 'mPhoneClearImageView' and method 'onClick'");
    target.mPhoneClearImageView = view;
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_code_editText, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_code_login_code_button, "field 'mCodeTextView' and method 'onClick'");
    // castView checks that the view found is a TextView before assigning it.
    target.mCodeTextView = Utils.castView(view, R.id.phone_code_login_code_button, "field 'mCodeTextView'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the activity and is kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resources come from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mRedColor = ContextCompat.getColor(context, R.color.colorRed);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    target.mColorBlue2 = ContextCompat.getColor(context, R.color.colorBlue2);
    target.mColorBlue4 = ContextCompat.getColor(context, R.color.colorBlue4);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mRecaptureCodeStr = res.getString(R.string.get_code_time_str);
  }

  @Override
  public void unbind() {
    RegisterThirdActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; colour, size and string values stay as they are.
    target.mAvatarImageView = null;
    target.mThirdTitleTextView = null;
    target.mRegisterThirdButton = null;
    target.mPhoneEditText = null;
    target.mPhoneClearImageView = null;
    target.mCodeEditText = null;
    target.mCodeTextView = null;

    // Removing the listeners drops their references to the old target.
    registerThirdButtonView.setOnClickListener(null);
    registerThirdButtonView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
