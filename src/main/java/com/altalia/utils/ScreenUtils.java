package com.altalia.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Screen sizes and the process and package facts the crash reporter is given.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen width (isWidth) or height in pixels. */
    public static int getScreenSize(Context context, boolean isWidth) {
        return DeviceUtils.getScreenWidthAndHeight(context, isWidth);
    }

    public static int getScreenWidth(Context context, boolean isWidth) {
        return DeviceUtils.getScreenWidthAndHeight(context, isWidth);
    }

    public static int getStatusBarHeight(Context context) {
        return DeviceUtils.getStatusBarHeight(context);
    }

    public static String getVersionName(Context context) {
        return DeviceUtils.getVersionName(context);
    }

    /** The packaged channel, "ceshi" when the package carries none. */
    public static String getChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        return TextUtils.isEmpty(channel) ? "ceshi" : channel;
    }

    /** The name of the process with this pid, from /proc; null when it cannot be read. */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String name = reader.readLine();
            return TextUtils.isEmpty(name) ? null : name.trim().replace("\u0000", "");
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeIoSilently(reader);
        }
    }
}
