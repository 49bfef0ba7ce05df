/*
 * Rejects clicks that follow the last accepted one for the same tag too quickly.
 */
package com.altalia.utils;

/**
 * Repeat-click check for one tag: check() is true when called again within a second of the last
 * accepted click.
 */
public class OneClickUtil {
    /**
     * Window in milliseconds; package-visible.
     */
    static final int CLICK_DELAY_TIME = 1000;
    private final String methodName;
    private long lastClickTime;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean check() {
        long now = System.currentTimeMillis();
        // A zero lastClickTime means no click yet, so the first call always passes. A rejected
        // click does not update the time, so steady tapping gets through about once per second.
        // For example, taps at T, T+600 and T+1100 ms pass, block and pass.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
