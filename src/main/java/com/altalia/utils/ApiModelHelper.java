/*
 * Thin static wrappers that build a channel-bound notification builder, a notification channel and
 * a locale list, and set the display cutout mode on window layout params. Each does nothing beyond
 * the constructor or assignment it wraps.
 */
package com.altalia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.LocaleList;
import android.view.WindowManager;

import java.util.Locale;

public final class ApiModelHelper {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createNotificationChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static LocaleList createLocaleList(Locale[] localeList) {
        return new LocaleList(localeList);
    }

    public static void unused() {

    }

    /**
     * Only the params object changes here; the window picks the mode up once these params are
     * applied to it.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams localLayoutParams, int mode) {
        localLayoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void unused1() {

    }

    public static void unused2() {

    }
}
