/*
 * Static entry points to FToastUtils' standard toast that choose the icon from a kind code; the
 * string-resource and text overloads share the same icon rule.
 */
package com.altalia.utils;

import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;

/**
 * The standard toast with its icon picked by kind: 0 a success (confirm icon), anything else a
 * warning.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    private static int icon(int kind) {
        // Only kind 0 gets the confirm icon; 1, -1 or any other value shows the warning icon.
        return kind == 0 ? R.drawable.confirm_icon : R.drawable.warining_icon;
    }

    public static void show(int strResId, int kind) {
        FToastUtils.makeStandardToast(strResId, icon(kind));
    }

    public static void show(String msg, int kind) {
        FToastUtils.makeStandardToast(msg, icon(kind));
    }

    /**
     * The showToast overloads forward to show.
     */
    public static void showToast(int strResId, int kind) {
        show(strResId, kind);
    }

    public static void showToast(String msg, int kind) {
        show(msg, kind);
    }
}
