/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text "null"
 * before it is logged.
 */
package com.altalia.utils;

import android.util.Log;

/**
 * Log helper: a tag and message, or a message under the default tag.
 */
public final class EasyLog {
    private static final String TAG = "EasyLog";

    private EasyLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
