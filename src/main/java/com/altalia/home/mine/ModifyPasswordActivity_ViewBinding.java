/*
 * Attaches a ModifyPasswordActivity to its views. The constructor finds the two edit texts, their
 * clear icons and the finish button by id, stores them on the activity, and sends clicks from the
 * icons, the button and the title back arrow to target.onClick. It also reads the reset-failed
 * string into the activity. Each clickable view is kept in a field of its own so unbind can remove
 * its listener after the activity fields are nulled; unbind may run only once.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View clearImageViewView;
    private View reClearImageViewView;
    private View finishButtonView;
    /**
     * The back arrow has no activity field, so this is the only reference that lets unbind reach
     * it.
     */
    private View titleLeftImageViewView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.forget_password_finish_editText, "field 'mPasswordEditText'", EditText.class);
        // The quoted text goes into the error thrown when the id is missing, naming both the field
        // and the click method that need it.
        view = Utils.findRequiredView(source, R.id.forget_password_finish_clear_imageView, "field 'mClearImageView' and method 'onClick'");
        target.mClearImageView = view;
        clearImageViewView = view;
        // Each listener passes the clicked view itself, and onClick tells the four targets apart
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPasswordReEditText = Utils.findRequiredViewAsType(source, R.id.forget_re_password_finish_editText, "field 'mPasswordReEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forget_re_password_finish_clear_imageView, "field 'mReClearImageView' and method 'onClick'");
        target.mReClearImageView = view;
        reClearImageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password_finish_button, "field 'mFinishButton' and method 'onClick'");
        // castView throws if the view found under this id is not a TextView.
        target.mFinishButton = Utils.castView(view, R.id.forget_password_finish_button, "field 'mFinishButton'", TextView.class);
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        titleLeftImageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // Copied into the activity field at bind time; unbind leaves this value in place.
        target.mResetPassWordFailedStr = res.getString(R.string.reset_password_failed_str);
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A second call throws here, since the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordEditText = null;
        target.mClearImageView = null;
        target.mPasswordReEditText = null;
        target.mReClearImageView = null;
        target.mFinishButton = null;

        // Listeners are removed through the saved views, because the matching activity fields were
        // cleared just above.
        clearImageViewView.setOnClickListener(null);
        clearImageViewView = null;
        reClearImageViewView.setOnClickListener(null);
        reClearImageViewView = null;
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
        titleLeftImageViewView.setOnClickListener(null);
        titleLeftImageViewView = null;
    }
}
