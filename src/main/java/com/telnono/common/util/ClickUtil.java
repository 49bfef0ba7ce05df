/*
 * Sets the view's only click listener, replacing any earlier one; the clicked view passed to the
 * listener is ignored.
 */
package com.telnono.common.util;

import android.view.View;

/**
 * Runs an action when a view is clicked.
 */
public class ClickUtil {

    public static void click(View view, Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
