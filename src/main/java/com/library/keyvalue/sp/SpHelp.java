/*
 * Static wrapper over one private SharedPreferences file. init opens it, and put and get choose
 * the typed setter or getter by the runtime type of the value or of the default. Every write goes
 * through apply, so reads see it at once and it reaches disk later.
 */
package com.library.keyvalue.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.library.keyvalue.KvInitConfiguration;

import java.util.Set;

/**
 * SharedPreferences backend of SpImp. Values are stored by their type like the MMKV backend does;
 * any other object is stored as its Gson JSON and reads back as a String.
 */
public class SpHelp {
    /**
     * A file of its own, kept apart from the app's other preference files.
     */
    private static final String FILE_NAME = "SpImp_sp";
    private static SharedPreferences sp;

    public static void init(KvInitConfiguration configuration) {
        sp = configuration.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // Types not listed fall through to JSON; a Double of 1.5, for example, is stored as the
        // string "1.5".
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        } else {
            editor.putString(key, new Gson().toJson(object));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static Object get(String key, Object defaultObject) {
        // The default's type picks the getter, so it must match the stored type: SharedPreferences
        // throws ClassCastException when a key holds another type. With an Integer default of 0, a
        // stored 3 reads as 3 and a missing key reads as 0.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return sp.contains(key);
    }

    public static void clearAll() {
        sp.edit().clear().apply();
    }
}
