// Stand-in for Tencent MMKV's MMKVRecoverStrategic (what to do with a damaged store file).
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
