/*
 * Parses JSON text into a JSONObject and copies its top-level entries into a caller's map. Values
 * are put as JSONObject returns them, so nested objects and arrays stay JSON types.
 */
package com.altalia.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Merges a JSON object's entries into a request parameter map.
 */
public final class JsonToMap {
    private JsonToMap() {
    }

    public static JSONObject jsonToJsonStack(String json) throws JSONException {
        // Throws JSONException for text that is not a single JSON object.
        return new JSONObject(json);
    }

    /** Each key of the object goes into the map, replacing an entry of the same key. */
    public static void jsonToMap(JSONObject json, Map<String, Object> params) throws JSONException {
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            params.put(key, json.get(key));
        }
    }
}
