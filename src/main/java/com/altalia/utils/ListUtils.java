/*
 * Null-tolerant helpers: the emptiness tests treat null like empty, and the conversions turn null
 * into an empty array or list instead of failing.
 */
package com.altalia.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks and array/list conversions used across the screens.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Same test as isEmpty(Object[]) under another name.
     */
    public static boolean isEmptyArray(Object[] array) {
        return isEmpty(array);
    }

    public static String[] toArray(ArrayList<String> list) {
        // Passing a zero-length array lets toArray allocate one of the list's exact size.
        return list == null ? new String[0] : list.toArray(new String[0]);
    }

    /** A null array gives an empty list. */
    public static ArrayList<String> toArrayList(String[] array) {
        // Copying Arrays.asList into a new ArrayList gives a list that can grow, unlike the
        // fixed-size asList view.
        return array == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(array));
    }
}
