// Stand-in for Tencent MMKV's MMKVContentChangeNotification; with one process nothing changes a store from outside.
package com.tencent.mmkv;

public interface MMKVContentChangeNotification {
    void onContentChangedByOuterProcess(String mmapID);
}
