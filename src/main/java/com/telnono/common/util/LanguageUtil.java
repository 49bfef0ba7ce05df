/*
 * Reads the locale from the context's resource configuration and runs the Chinese checks against
 * it. The checks use App.INSTANCE, which must be set first.
 */
package com.telnono.common.util;

import android.content.Context;
import android.os.Build;

import com.telnono.common.base.App;

import java.util.Locale;

/**
 * The language the app runs in.
 */
public class LanguageUtil {

    public static Locale getAppLocale(Context context) {
        // From API 24 the configuration holds a locale list, and its first entry is used; older
        // releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Simplified Chinese: zh written in Hans, or zh of mainland China or Singapore.
     */
    public static boolean isSimpleChinese() {
        Locale locale = getAppLocale(App.INSTANCE);
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        // getScript is empty when the locale names no script. For example, zh-Hant-CN gives false
        // by script, zh-TW gives false by country, and zh-SG gives true.
        if (!locale.getScript().isEmpty()) {
            return "Hans".equals(locale.getScript());
        }
        return "CN".equals(locale.getCountry()) || "SG".equals(locale.getCountry());
    }

    public static boolean isChinese() {
        return "zh".equals(getAppLocale(App.INSTANCE).getLanguage());
    }
}
