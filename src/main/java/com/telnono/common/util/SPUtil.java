/*
 * A thin static wrapper over SmartKv for the lib's settings, where get casts SmartKv's result to
 * the type of the default without any check.
 */
package com.telnono.common.util;

import com.library.keyvalue.SmartKv;

/**
 * The lib modules' settings, kept in the app's key-value store; get returns the default's type.
 */
public class SPUtil {

    public static void put(String key, Object object) {
        SmartKv.put(key, object);
    }

    /**
     * The cast is unchecked, so if the stored value has another type, a ClassCastException shows
     * up where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultObject) {
        return (T) SmartKv.get(key, defaultObject);
    }

    public static void remove(String key) {
        SmartKv.remove(key);
    }
}
