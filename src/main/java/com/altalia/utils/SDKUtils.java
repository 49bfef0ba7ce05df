/*
 * Gathers framework calls that differ by API level behind static methods. The color, color list
 * and drawable lookups go through ContextCompat, which picks the framework call that suits the
 * running API level.
 */
package com.altalia.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Calls whose form depends on the Android version, in one place.
 */
public final class SDKUtils {
    private SDKUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        // View.setBackground exists from API 16.
        view.setBackground(drawable);
    }

    public static int getBitmapBytesCount(Bitmap bitmap) {
        // getAllocationByteCount, from API 19, counts the whole buffer behind the bitmap, which
        // can exceed getByteCount for a reused bitmap.
        return bitmap.getAllocationByteCount();
    }

    /**
     * True from API 21 onward.
     */
    public static boolean hasLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
