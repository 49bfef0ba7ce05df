/*
 * Keeps one static timestamp for the whole process, so a click on any screen counts against clicks
 * on every other screen. The three public methods all run the same check.
 */
package com.altalia.utils;

import android.os.SystemClock;

/**
 * App-wide repeat-click guard (also held as a field by some screens): true when a click comes
 * within 500 ms of the last accepted one.
 */
public final class ClickGuard {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A zero timestamp means no click has been accepted yet. A rejected click does not move
        // the timestamp: clicks 300 ms and 600 ms after an accepted one give true, then false.
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isClickTooFast() {
        return isFastClick();
    }
}
