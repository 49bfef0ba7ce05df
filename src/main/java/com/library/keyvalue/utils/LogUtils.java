/*
 * One static switch gates every level: all four methods check sOpen first, and e(msg) uses the
 * shared SmartKv tag. The switch is global, so openLogs affects every caller at once.
 */
package com.library.keyvalue.utils;

import android.util.Log;

/**
 * Log of the key-value store; silent until openLogs(true).
 */
public class LogUtils {
    private static final String TAG = "SmartKv";
    private static boolean sOpen;

    public static void openLogs(boolean open) {
        sOpen = open;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sOpen) Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (sOpen) Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (sOpen) Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (sOpen) Log.d(tag, msg);
    }
}
