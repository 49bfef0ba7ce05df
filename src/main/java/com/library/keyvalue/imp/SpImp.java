/*
 * Adapts the SharedPreferences helper SpHelp to the KvInf contract by forwarding each data call to
 * its static methods, so the stored state lives in SpHelp and not in this object. There is no MMKV
 * instance and nothing to release on destroy.
 */
package com.library.keyvalue.imp;

import com.library.keyvalue.KvInitConfiguration;
import com.library.keyvalue.inf.KvInf;
import com.library.keyvalue.sp.SpHelp;
import com.tencent.mmkv.MMKV;

/**
 * 功能模块：SharedPreference 适配
 */
public class SpImp implements KvInf {

    private String mFileName = "SpImp_sp";

    private static final String SPIMP_VERSION = "1.0.0";

    @Override
    public void init(KvInitConfiguration configuration) {
        SpHelp.init(configuration);
    }

    @Override
    public void put(String key, Object object) {
        SpHelp.put(key, object);
    }

    @Override
    public Object get(String key, Object object) {
        return SpHelp.get(key, object);
    }

    @Override
    public void remove(String key) {
        SpHelp.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return SpHelp.contains(key);
    }

    @Override
    public void clearAll() {
        SpHelp.clearAll();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public String version() {
        // Reports this adapter's own fixed version string, not a library version.
        return SPIMP_VERSION;
    }

    @Override
    public MMKV getMmkvIns() {
        return null;
    }
}
