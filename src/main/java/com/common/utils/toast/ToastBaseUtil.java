/*
 * All toast state lives on the main thread. show checks its arguments on the caller's thread and
 * then posts the work, so mToast is only read and replaced inside the posted block. Because of the
 * post, even a call made on the main thread shows its toast only after the current message
 * finishes.
 */
package com.common.utils.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts from any thread: each is shown on the main thread and replaces the one on screen
 * (mToast). toast shows at the system's place, toastCenter in the middle; isLongTime picks the
 * long duration. Empty text shows nothing.
 */
public class ToastBaseUtil {
    /**
     * The toast now shown or shown last. It is cancelled before a new one replaces it.
     */
    protected static Toast mToast;
    protected static final Handler mHander = new Handler(Looper.getMainLooper());

    public static void toast(Context context, String msg, boolean isLongTime) {
        show(context, msg, isLongTime, false);
    }

    public static void toast(Context context, int resId, boolean isLongTime) {
        show(context, context.getString(resId), isLongTime, false);
    }

    public static void toastCenter(Context context, String msg, boolean isLongTime) {
        show(context, msg, isLongTime, true);
    }

    public static void toastCenter(Context context, int resId, boolean isLongTime) {
        show(context, context.getString(resId), isLongTime, true);
    }

    private static void show(Context context, String msg, boolean isLongTime, boolean center) {
        // A null context or empty text returns before anything is posted.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        mHander.post(() -> {
            if (mToast != null) {
                // Two calls in quick succession leave only the second toast on screen, because it
                // cancels the first.
                mToast.cancel();
            }
            int duration = isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            // ToastCompat is used only on the one API level that isN_MR1 matches; every other
            // version uses the platform Toast.
            mToast = isN_MR1() ? ToastCompat.makeText(context, msg, duration) : Toast.makeText(context, msg, duration);
            if (center) {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.show();
        });
    }

    /**
     * Android 7.1 throws BadTokenException when a toast outlives its window token; ToastCompat
     * guards against it there.
     */
    protected static boolean isN_MR1() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }
}
