/*
 * Reads the value from the system settings on every call, so it gives the current brightness
 * rather than one cached at construction.
 */
package com.altalia.player.helper;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system screen brightness (0 to 255), which a window follows until it sets its own.
 */
public class BrightnessHelper {
    private final Context mContext;

    public BrightnessHelper(Context context) {
        mContext = context;
    }

    public int getBrightness() {
        // Falls back to 255 when the setting is missing.
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
