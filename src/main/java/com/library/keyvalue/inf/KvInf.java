/*
 * Contract that the MMKV and SharedPreferences adapters implement: init with a configuration
 * first, then typed put and get-with-default, remove, contains, clearAll, teardown, version and
 * raw MMKV access.
 */
package com.library.keyvalue.inf;

import com.library.keyvalue.KvInitConfiguration;
import com.tencent.mmkv.MMKV;

public interface KvInf {

    void init(KvInitConfiguration mInitConfiguration);

    void put(String key, Object object);

    Object get(String key, Object object);

    void remove(String key);

    boolean contains(String key);

    void clearAll();

    void onDestroy();

    String version();

    MMKV getMmkvIns();
}
