/*
 * Answers language checks against the app locale and LanguageUtil.
 */
package com.telnono.lib.util;

import com.telnono.common.base.App;
import com.telnono.common.util.LanguageUtil;

import java.util.Locale;

public class ChineseUtil {

    public static boolean isChinese() {
        boolean isSimple = LanguageUtil.isSimpleChinese();
        // == compares object identity, so these checks hold only when getAppLocale returns that
        // same Locale constant, not merely an equal Locale.
        boolean isTaiwan = LanguageUtil.getAppLocale(App.INSTANCE) == Locale.TAIWAN;
        boolean isTraditional = LanguageUtil.isChinese();
        // True when any one of the three checks holds.
        return isSimple || isTaiwan || isTraditional;
    }

    public static boolean isKorea() {
        return LanguageUtil.getAppLocale(App.INSTANCE) == Locale.KOREAN;
    }

    public static boolean isEnglish() {
        return LanguageUtil.getAppLocale(App.INSTANCE) == Locale.ENGLISH;
    }
}
