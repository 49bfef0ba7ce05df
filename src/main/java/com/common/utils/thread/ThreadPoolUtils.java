/*
 * INST holds one Handler on the main looper. Runnables posted from any thread run there in the
 * order they were posted, after any delay.
 */
package com.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay.
 */
public enum ThreadPoolUtils {
    INST;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void excuteInMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The delay counts from the moment of posting.
     */
    public void excuteInMainThreadDelayMillis(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
