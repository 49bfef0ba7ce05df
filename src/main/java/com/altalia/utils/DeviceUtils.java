/*
 * Static helpers that read device and app facts from Context, Build, Locale and the telephony and
 * package services. Lookups that can fail catch the exception and fall back to a neutral value
 * ("", null or 0), so callers check for those values rather than handle errors.
 */
package com.altalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device facts: screen size, status bar height, app version, system strings sent in the request
 * headers, whether the device is in China (maps), and the dialer.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The screen width (isWidth) or height in pixels. */
    public static int getScreenWidthAndHeight(Context context, boolean isWidth) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return isWidth ? dm.widthPixels : dm.heightPixels;
    }

    /** A centred dialog's width (4/5 of the screen) or a bottom sheet's height (2/5 of the screen). */
    public static int getNormalDialogWidthOrHeight(Context context, boolean isWidth) {
        // Integer arithmetic multiplies before dividing: a 1080-pixel width gives 1080*4/5 = 864,
        // and a 2340-pixel height gives 2340*2/5 = 936.
        return isWidth ? getScreenWidthAndHeight(context, true) * 4 / 5
                : getScreenWidthAndHeight(context, false) * 2 / 5;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name, and returns 0 when that
        // id is not found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, including an unknown package, yields an empty string.
            return "";
        }
    }

    /** A meta-data value of the manifest's application element, or null. */
    public static String getMetaDataByKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // meta.get is used so that non-string values also come back as text; an integer 123
            // becomes "123".
            return meta == null || meta.get(key) == null ? null : String.valueOf(meta.get(key));
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the SIM (or, without one, the system locale) says China. */
    public static boolean getIsChina(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country code comes first; when there is no telephony service or the code is
        // empty, the default locale's country is used.
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // equalsIgnoreCase matches both a lower-case SIM code and an upper-case locale code, and a
        // null country gives false.
        return "cn".equalsIgnoreCase(country);
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK starts the dialer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** The device's IPv4 address on its active network (wifi or mobile), or "" when it has none. */
    public static String getIP(Context context) {
        try {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(ni.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address in the order the interfaces are
                    // listed; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no address matches or when listing the interfaces throws.
        return "";
    }

    public static boolean hasSdcard() {
        // True only when external storage is mounted read-write; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getProduct() {
        // Returns the device model name as reported in Build.
        return Build.MODEL;
    }

    public static String getVendor() {
        return Build.BRAND;
    }
}
