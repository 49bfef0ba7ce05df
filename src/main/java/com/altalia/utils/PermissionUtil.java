/*
 * Checks a set of runtime permissions and, if any is missing, asks the system for all of them
 * under one request code. The listener is told synchronously whether everything was already
 * granted. The user's answer comes back only through the activity's own permission result
 * callback.
 */
package com.altalia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: the listener hears true at once when all are granted; otherwise the system
 * request is shown and the listener hears false (the user repeats the action once granted).
 */
public final class PermissionUtil {
    /**
     * Storage read and write permissions.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_CODE = 0x51;

    private PermissionUtil() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionRequestResultListener listener) {
        boolean granted = true;
        // Stops at the first missing permission; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            // The whole array is requested, including permissions already granted.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        if (listener != null) {
            listener.onPermissionRequestResult(granted);
        }
    }
}
