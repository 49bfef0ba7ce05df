/*
 * Passes a click to doClick only if more than timeInterval ms (500 by default) have passed since
 * the previous click.
 */
package com.altalia.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class MyDebouncingOnClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private long timeInterval = 500;

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public final void onClick(View v) {
        long timeSpan = SystemClock.elapsedRealtime() - lastClickTime;
        if (timeSpan > timeInterval) {
            doClick(v);
        }
        // Updated on swallowed clicks too, so taps at 0, 400 and 800 ms fire only the first.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    public abstract void doClick(View v);

}
