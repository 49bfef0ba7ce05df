/*
 * Shows short toasts on the application context from any thread by posting each one to the main
 * looper.
 */
package com.telnono.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telnono.common.base.App;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so a call from a worker thread still shows its toast on the UI
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        HANDLER.post(() -> Toast.makeText(App.INSTANCE, msg, Toast.LENGTH_SHORT).show());
    }
}
