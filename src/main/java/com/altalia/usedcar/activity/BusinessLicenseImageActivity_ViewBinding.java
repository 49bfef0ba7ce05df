/*
 * Connects BusinessLicenseImageActivity's four view fields to views found under a root view, and
 * sends clicks on the back arrow to onViewClick; unbind undoes both. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the activity's content view is
 * set. Each lookup throws if its id is missing from the layout or the view has the wrong type.
 */
package com.altalia.usedcar.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

public class BusinessLicenseImageActivity_ViewBinding implements Unbinder {
  private BusinessLicenseImageActivity target;

  private View view7f0b0598;

  public BusinessLicenseImageActivity_ViewBinding(BusinessLicenseImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessLicenseImageActivity_ViewBinding(final BusinessLicenseImageActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a failed lookup shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The back arrow is kept here only so unbind can detach its click listener.
    view7f0b0598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, com.telnono.lib.R.id.title_text, "field 'mTitleView'", CTextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", CTextView.class);
    target.mLicenseImage = Utils.findRequiredViewAsType(source, R.id.license_image, "field 'mLicenseImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessLicenseImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitleView = null;
    target.mRightText = null;
    target.mLicenseImage = null;

    view7f0b0598.setOnClickListener(null);
    view7f0b0598 = null;
  }
}
