/*
 * Static factory for Toasts that never shows them itself: the resource overload looks up its text
 * and then calls the text overload. Both build the toast on the application context, and the
 * caller still has to call show().
 */
package com.common.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for Android 7.1: made on the application context, so their window does not depend on the
 * token of an activity that may already be gone (BadTokenException on that release).
 */
public final class ToastCompat {

    private ToastCompat() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        // The text is looked up in the caller's own resources before the application context takes
        // over.
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
