/*
 * Closes any Closeable, ignoring null and swallowing whatever close throws, so a finally block
 * cannot replace the exception already in flight.
 */
package com.altalia.utils;

import java.io.Closeable;

/**
 * Closing streams in finally blocks without a second try.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeIoSilently(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
