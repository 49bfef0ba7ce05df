/*
 * Base click listener: onClick is final, so subclasses implement onSafeClick, and ClickGuard's
 * shared fast-click test decides which taps get through.
 */
package com.altalia.utils;

import android.view.View;

/**
 * Click listener that drops repeat clicks (ClickGuard) and hands the others to onSafeClick.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        if (!ClickGuard.isFastClick()) {
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
