/*
 * Wires the password-reset finish screen's views to ForgetPasswordFinishActivity. The constructor
 * looks up two password fields, their clear icons, the finish button and the title bar's left
 * icon, and stores them in the activity's fields. Every click is routed to the activity's single
 * onClick. unbind reverses this by nulling the activity's fields and detaching each listener, and
 * it may be called only once.
 */
package com.altalia.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class ForgetPasswordFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value here is how unbind detects a
   * second call.
   */
  private ForgetPasswordFinishActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after it has
   * nulled that field.
   */
  private View clearClickView;

  private View reClearClickView;

  private View finishClickView;

  /**
   * The activity has no field for the title bar's left icon, so this is the only reference used to
   * detach its listener.
   */
  private View titleLeftClickView;

  public ForgetPasswordFinishActivity_ViewBinding(ForgetPasswordFinishActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordFinishActivity_ViewBinding(final ForgetPasswordFinishActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the source tree, and it also fails when the view has a different type.
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.forget_password_finish_editText, "field 'mPasswordEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forget_password_finish_clear_imageView, "field 'mClearImageView' and method 'onClick'");
    target.mClearImageView = view;
    clearClickView = view;
    // All four listeners call the same target.onClick, which must tell the views apart by id.
    // DebouncingOnClickListener drops a tap that arrives too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordReEditText = Utils.findRequiredViewAsType(source, R.id.forget_re_password_finish_editText, "field 'mPasswordReEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_re_password_finish_clear_imageView, "field 'mReClearImageView' and method 'onClick'");
    target.mReClearImageView = view;
    reClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_finish_button, "field 'mFinishButton' and method 'onClick'");
    target.mFinishButton = view;
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFinishActivity target = this.target;
    // A second unbind throws instead of silently dereferencing cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEditText = null;
    target.mClearImageView = null;
    target.mPasswordReEditText = null;
    target.mReClearImageView = null;
    target.mFinishButton = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    reClearClickView.setOnClickListener(null);
    reClearClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
  }
}
