/*
 * Looks up resource colours through ContextCompat and tests for night mode on the application's
 * current configuration.
 */
package com.altalia.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import com.altalia.other.app.FangApp;

/**
 * Colours from resources, and whether the app shows in dark mode.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** True when the app's configuration is in night (dark) mode. */
    public static boolean isDark() {
        // The mask keeps only the night bits of uiMode, so the UI type held in the other bits does
        // not affect the result.
        int mode = FangApp.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
