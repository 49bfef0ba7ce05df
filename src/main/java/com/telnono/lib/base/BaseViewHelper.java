/*
 * Holds one lazily created ProgressDialog per screen, plus static resource lookups through
 * ContextCompat and a trimmed-text reader shared by the lib's base screens.
 */
package com.telnono.lib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The IBaseView work the lib's base screens share: a loading dialog and resource look-ups.
 */
class BaseViewHelper {
    private ProgressDialog loadingDialog;

    void showLoading(Context context) {
        // A null context, for example from a detached fragment, shows nothing and creates no
        // dialog.
        if (context == null) {
            return;
        }
        if (loadingDialog == null) {
            // Built with the first non-null context and reused after that, so a later call with
            // another context still shows this same dialog. Taps outside it do not cancel it.
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calling showLoading again while the dialog is showing does nothing, and hideLoading is
        // likewise a no-op when nothing is showing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    static Drawable drawable(Context context, int drawable) {
        return ContextCompat.getDrawable(context, drawable);
    }

    static int color(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
