/*
 * Connects the layout of UsedCarReportActivity to the activity's fields and handlers. The
 * constructor looks up each required view by id, casts it, and stores it in the matching field. It
 * then attaches listeners that forward clicks to onViewClick and check changes to
 * onRadioButtonChecked, and it fills the dimension and string fields from resources. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class UsedCarReportActivity_ViewBinding implements Unbinder {
  private UsedCarReportActivity target;

  /**
   * Each of these fields keeps a view that was given a listener, so unbind can remove that
   * listener later.
   */
  private View view2131427942;

  private View view2131428106;

  private View view2131429424;

  private View view2131428669;

  private View view2131429553;

  private View view2131428869;

  private View view2131429373;

  private View view2131427937;

  private View view2131430112;

  public UsedCarReportActivity_ViewBinding(UsedCarReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarReportActivity_ViewBinding(final UsedCarReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleText'", CTextView.class);
    target.mReportInfoEdit = Utils.findRequiredViewAsType(source, R.id.report_info_edit, "field 'mReportInfoEdit'", EditText.class);
    target.phoneCodeMainLayout = Utils.findRequiredView(source, R.id.phone_code_login_main_layout, "field 'phoneCodeMainLayout'");
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_phone_editText, "field 'mPhoneEditText'", EditText.class);
    target.mPhoneClearImageView = Utils.findRequiredView(source, R.id.phone_code_login_phone_clear_imageView, "field 'mPhoneClearImageView'");
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.phone_code_login_code_editText, "field 'mCodeEditText'", EditText.class);
    // The code button is both a field and a click target, so one lookup serves both and the error
    // text mentions both.
    view = Utils.findRequiredView(source, R.id.phone_code_login_code_button, "field 'mCodeTextView' and method 'onViewClick'");
    target.mCodeTextView = Utils.castView(view, R.id.phone_code_login_code_button, "field 'mCodeTextView'", TextView.class);
    view2131429424 = view;
    // Butterknife's debouncing listener adds its own short guard against repeated clicks before
    // onViewClick, whose antiShake check runs after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_text, "field 'mCommitText' and method 'onViewClick'");
    target.mCommitText = Utils.castView(view, R.id.commit_text, "field 'mCommitText'", TextView.class);
    view2131428106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Each reason button forwards both checked and unchecked events; the activity ignores the
    // unchecked ones.
    view = Utils.findRequiredView(source, R.id.image_inconformity, "field 'imageInconformityRadioButton' and method 'onRadioButtonChecked'");
    target.imageInconformityRadioButton = Utils.castView(view, R.id.image_inconformity, "field 'imageInconformityRadioButton'", RadioButton.class);
    view2131428669 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_sold_out, "field 'carSoldOutRadioButton' and method 'onRadioButtonChecked'");
    target.carSoldOutRadioButton = Utils.castView(view, R.id.car_sold_out, "field 'carSoldOutRadioButton'", RadioButton.class);
    view2131427942 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_inconformity, "field 'priceInconformityRadioButton' and method 'onRadioButtonChecked'");
    target.priceInconformityRadioButton = Utils.castView(view, R.id.price_inconformity, "field 'priceInconformityRadioButton'", RadioButton.class);
    view2131429553 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lie_price, "field 'liePriceRadioButton' and method 'onRadioButtonChecked'");
    target.liePriceRadioButton = Utils.castView(view, R.id.lie_price, "field 'liePriceRadioButton'", RadioButton.class);
    view2131428869 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cannot_transfer, "field 'cannotTransferRadioButton' and method 'onRadioButtonChecked'");
    target.cannotTransferRadioButton = Utils.castView(view, R.id.cannot_transfer, "field 'cannotTransferRadioButton'", RadioButton.class);
    view2131427937 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, com.telnono.lib.R.id.other, "field 'otherRadioButton' and method 'onRadioButtonChecked'");
    target.otherRadioButton = Utils.castView(view, com.telnono.lib.R.id.other, "field 'otherRadioButton'", RadioButton.class);
    view2131429373 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonChecked(p0, p1);
      }
    });
    // The back image has only a click binding and no field, so it is kept only in the view field
    // used for detaching.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    view2131430112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, which fits the int field the
    // activity uses for margins.
    target.standardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mRecaptureCodeStr = res.getString(R.string.get_code_time_str);
  }

  @Override
  public void unbind() {
    UsedCarReportActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a later call sees null and throws.
    this.target = null;

    target.mTitleText = null;
    target.mReportInfoEdit = null;
    target.phoneCodeMainLayout = null;
    target.mPhoneEditText = null;
    target.mPhoneClearImageView = null;
    target.mCodeEditText = null;
    target.mCodeTextView = null;
    target.mCommitText = null;
    target.imageInconformityRadioButton = null;
    target.carSoldOutRadioButton = null;
    target.priceInconformityRadioButton = null;
    target.liePriceRadioButton = null;
    target.cannotTransferRadioButton = null;
    target.otherRadioButton = null;

    // Removing the anonymous listeners ends the views' references to the activity through the
    // captured target.
    view2131429424.setOnClickListener(null);
    view2131429424 = null;
    view2131428106.setOnClickListener(null);
    view2131428106 = null;
    ((CompoundButton) view2131428669).setOnCheckedChangeListener(null);
    view2131428669 = null;
    ((CompoundButton) view2131427942).setOnCheckedChangeListener(null);
    view2131427942 = null;
    ((CompoundButton) view2131429553).setOnCheckedChangeListener(null);
    view2131429553 = null;
    ((CompoundButton) view2131428869).setOnCheckedChangeListener(null);
    view2131428869 = null;
    ((CompoundButton) view2131427937).setOnCheckedChangeListener(null);
    view2131427937 = null;
    ((CompoundButton) view2131429373).setOnCheckedChangeListener(null);
    view2131429373 = null;
    view2131430112.setOnClickListener(null);
    view2131430112 = null;
  }
}
