/*
 * Static facade: init builds an MMkvImp, initializes it from the configuration and keeps it in
 * sKv. Every other call forwards to that one store.
 */
package com.library.keyvalue;

import android.util.Log;

import com.library.keyvalue.imp.MMkvImp;
import com.library.keyvalue.inf.KvInf;

/**
 * The app's key-value store (settings, consent flag, config URLs), kept in MMKV. init must run once
 * at process start before any other call. get takes the default value, whose type decides how the
 * stored value is read.
 */
public class SmartKv {
    private static final String TAG = "SmartKv";
    private static KvInf sKv;

    public static void init(KvInitConfiguration configuration) {
        // The store is published only after its init returns, so a failing init leaves sKv as it
        // was, which is null on first use.
        KvInf kv = new MMkvImp();
        kv.init(configuration);
        sKv = kv;
    }

    public static void put(String key, Object object) {
        // Before init, sKv is null, and this and the other forwarding calls throw
        // NullPointerException.
        sKv.put(key, object);
    }

    public static Object get(String key, Object defaultObject) {
        return sKv.get(key, defaultObject);
    }

    public static void remove(String key) {
        sKv.remove(key);
    }

    public static boolean contains(String key) {
        return sKv.contains(key);
    }

    /**
     * Reports a failure of the store, which callers swallow so that a broken store never stops
     * the app.
     */
    public static void uploadException(Throwable e) {
        // Only writes the error and its stack trace to logcat under the SmartKv tag.
        Log.e(TAG, "key-value store error", e);
    }
}
