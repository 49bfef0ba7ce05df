/*
 * Chooses the app's cache directory and returns its path with a trailing separator.
 */
package com.altalia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache directory, as a path ending with the separator so callers append a name.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The external cache when preferred and mounted, else the internal one. */
    public static String getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        // Only a mounted external volume is tried. getExternalCacheDir can still return null, and
        // then the internal cache is used as well.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
