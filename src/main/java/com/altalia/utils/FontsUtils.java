/*
 * Loads two typefaces from assets once and hands them out through a lazily created singleton, so
 * every TextView and span reuses the same Typeface objects.
 */
package com.altalia.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.altalia.other.app.FangApp;

public class FontsUtils {

    private Typeface mNumTypeface;
    private Typeface mMediumTypeface;

    /**
     * The instance is built on the first getInstance call, and JVM class initialization makes that
     * happen once even across threads.
     */
    private static class FontsInstance {
        private static final FontsUtils FONTS_UTILS = new FontsUtils();
    }

    private FontsUtils() {
        mNumTypeface = Typeface.createFromAsset(FangApp.getApp().getAssets(), "fonts/num.ttf");
        mMediumTypeface = Typeface.createFromAsset(FangApp.getApp().getAssets(), "fonts/pingfang_medium.ttf");
    }

    public static FontsUtils getInstance() {
        return FontsInstance.FONTS_UTILS;
    }

    public void setNumTypeface(TextView view) {
        view.setTypeface(mNumTypeface);
    }

    public void setMediumTypeface(TextView view) {
        view.setTypeface(mMediumTypeface);
    }

    public MyTypefaceSpan getNumTypefaceSpan() {
        return new MyTypefaceSpan(mNumTypeface);
    }
}
