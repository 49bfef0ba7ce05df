// Stand-in for OkGo's HttpParams (com.lzy.okgo), which no registry serves: named request parameters,
// in the order they were put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    /**
     * This holds one value per key, whereas the library's map keeps a list of strings per key.
     */
    public final Map<String, Object> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
