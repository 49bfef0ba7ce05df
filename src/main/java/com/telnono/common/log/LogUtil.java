/*
 * Always logs at debug level under one fixed tag, with no switch.
 */
package com.telnono.common.log;

import android.util.Log;

/**
 * Debug log of the lib modules.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
