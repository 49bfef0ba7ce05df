/*
 * Takes the window token of the focused view, or of the decor view when nothing has focus, because
 * hideSoftInputFromWindow needs a token from the activity's window. Passing 0 as the flags means
 * the hide request is not limited to keyboards that were shown implicitly.
 */
package com.altalia.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity's focused view.
 */
public final class KeyboardUtil {
    /**
     * Private constructor, because the class only holds static helpers.
     */
    private KeyboardUtil() {
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
