/*
 * Static helpers that map a value's runtime type to the matching typed MMKV encode or decode call,
 * and use Gson JSON for any other object. Each entry point first runs checkArgumentEx, which
 * reports a null instance, an empty key or a null value through SmartKv. put, remove, clearAll and
 * contains stop there with a no-op or false, while get stops only on a null instance. Write,
 * remove and clear failures are reported instead of thrown.
 */
package com.library.keyvalue.mmkv;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.keyvalue.SmartKv;
import com.tencent.mmkv.MMKV;

import java.util.Set;

public class KvMmkvUtils {
    public static void put(MMKV mmkv, String key, Object object) {
        if(checkArgumentEx(mmkv, key, object)) {
            return;
        }
        try {
            // The types tested here are disjoint, so each value matches at most one branch; a Set
            // is stored by MMKV as a string set.
            if(object instanceof String) {
                mmkv.encode(key, (String) object);
            }
            else if(object instanceof Integer) {
                // Boxed numbers unbox into MMKV's primitive overloads: a Long 5L goes to the long
                // encoder, so get must be given a Long default such as 0L to read it back.
                mmkv.encode(key, (Integer) object);
            }
            else if(object instanceof Boolean){
                mmkv.encode(key, (Boolean) object);
            }
            else if(object instanceof Double){
                mmkv.encode(key, (Double) object);
            }
            else if(object instanceof Float){
                mmkv.encode(key, (Float) object);
            }
            else if(object instanceof Long){
                mmkv.encode(key, (Long) object);
            }
            else if(object instanceof byte[]){
                mmkv.encode(key, (byte[]) object);
            }
            else if(object instanceof Set) {
                mmkv.encode(key, (Set) object);
            }
            else {
                // Any other type is stored as its Gson JSON string, which get reads back into the
                // class of the default it is given.
                mmkv.encode(key, new Gson().toJson(object));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SmartKv.uploadException(e);
        }
    }

    public static Object get(MMKV mmkv,String key,Object object) {
        // The check result is ignored here apart from a null instance, which returns the default;
        // a null default still reaches the code below.
        checkArgumentEx(mmkv, key, object);
        if(mmkv == null) {
            return object;
        }

        // The default's type picks the decoder, and the default is returned when the key is
        // missing: a default of 0 reads an int and yields 0 for an absent key.
        if(object instanceof String) {
            return mmkv.decodeString(key, (String) object);
        }
        else if(object instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) object);
        }
        else if(object instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) object);
        }
        else if(object instanceof Double) {
            return mmkv.decodeDouble(key, (Double) object);
        }
        else if(object instanceof Float) {
            return mmkv.decodeFloat(key, (Float) object);
        }
        else if(object instanceof Long) {
            return mmkv.decodeLong(key, (Long) object);
        }
        else if(object instanceof byte[]) {
            return mmkv.decodeBytes(key, (byte[]) object);
        }
        else if(object instanceof Set) {
            return mmkv.decodeStringSet(key, (Set) object);
        }
        else {
            // Other types were stored by put as Gson JSON, so they are read back into the default's
            // class; a null default gets the JSON text.
            String json = mmkv.getString(key, null);
            // Worked case: a stored {"a":1} read with a Foo default yields a new Foo parsed by
            // Gson, and no stored value yields the default object itself.
            return json == null ? object : object == null ? json : new Gson().fromJson(json, object.getClass());
        }
    }

    public static void remove(MMKV mmkv, String key) {
        // A throwaway non-null object passes the value check, which has no meaning for a removal.
        if(checkArgumentEx(mmkv, key, new Object())) {
            return;
        }
        try {
            mmkv.remove(key);
        } catch (Throwable e) {
            e.printStackTrace();
            SmartKv.uploadException(e);
        }
    }

    public static void clearAll(MMKV mmkv) {
        // A fixed non-empty key and an object pass the key and value checks, so only a null
        // instance stops the clear.
        if(checkArgumentEx(mmkv, "test", new Object())) {
            return;
        }
        try {
            mmkv.clear();
        } catch (Throwable e) {
            e.printStackTrace();
            SmartKv.uploadException(e);
        }
    }

    public static boolean contains(MMKV mmkv, String key ) {
        // A null instance or empty key is reported and reads as absent.
        if(checkArgumentEx(mmkv, key, new Object())) {
            return false;
        }
        return mmkv.contains(key);
    }

    /**
     * Returns true when the caller should stop, checking instance, then key, then value, and
     * reporting only the first problem found; an empty string counts as a missing key.
     */
    private static boolean checkArgumentEx(MMKV mmkv, String key, Object object) {
        if (mmkv == null) {
            SmartKv.uploadException(new IllegalArgumentException("mmkv is null"));
            return true;
        }
        if(TextUtils.isEmpty(key)) {
            SmartKv.uploadException(new IllegalArgumentException("key is null"));
            return true;
        }
        if(object == null) {
            SmartKv.uploadException(new IllegalArgumentException("object is null"));
            return true;
        }
        return false;
    }
}
