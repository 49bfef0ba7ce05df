/*
 * Collects options through chained setters, and create turns them into one MMKV instance selected
 * by the type code: the default store, a named store under an optional root, an ashmem store, or
 * none. The multi-process flag and optional crypt key apply to each kind that is built. create
 * also stores the context that the type 1 and type 2 paths use.
 */
package com.library.keyvalue.mmkv;

import android.content.Context;
import android.text.TextUtils;

import com.library.keyvalue.utils.LogUtils;
import com.tencent.mmkv.MMKV;

/**
 * 功能模块：MMkv 建造者类
 */
public class MmkvBuilder {

    /**
     * Read once when the class loads and used as the size for ashmem stores.
     */
    private static final int PAGE_SIZE = MMKV.pageSize();

    private boolean isSupportMultiProcess;

    /**
     * Empty until set; MMkvImp passes null instead of an empty id.
     */
    private String mmapID = "";

    private Context mContext;

    private String cryptKey = null;

    private String mmkvRoot = null;

    //   0：defaultMMKV 1：mmkvWithID    2:mmkvWithAshmemID 3:不创建 其他:defaultMMKV
    private int type = 0;

    public MmkvBuilder isSupportMultiProcess(boolean isSupportMultiProcess) {
        this.isSupportMultiProcess = isSupportMultiProcess;
        return this;
    }

    public MmkvBuilder setMmapID(String mmapID) {
        this.mmapID = mmapID;
        return this;
    }

    public MmkvBuilder setMMKVRoot(String mmkvRoot) {
        this.mmkvRoot = mmkvRoot;
        return this;
    }

    public MmkvBuilder setMmkvType(int type) {
        this.type = type;
        return this;
    }

    public MmkvBuilder setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
        return this;
    }

    public MMKV create(Context context) {
        this.mContext = context;
        return createMmkv();
    }

    private MMKV createMmkv() {
        LogUtils.e("创建type的类型========" + type);
        LogUtils.e("区分业务的mmapID========" + mmapID);
        // Only a mask or null is logged, never the key itself.
        LogUtils.e("秘钥cryptKey========" + (cryptKey != null ? "******" : null));

        MMKV mkv = null;

        switch (type) {
            // defaultMMKV
            case 0:
                mkv = MMKV.defaultMMKV(
                        isSupportMultiProcess ? MMKV.MULTI_PROCESS_MODE : MMKV.SINGLE_PROCESS_MODE,
                        cryptKey
                );
                break;
            // mmkvWithID
            case 1:
                // A non-empty root becomes a subdirectory of the files directory, so "biz" gives
                // <files dir>/biz; an empty or null root, or a missing context, is passed to MMKV
                // unchanged.
                String mmkvWithIDAbsolutePath = mmkvRoot;
                if(!TextUtils.isEmpty(mmkvRoot)) {
                    if(mContext != null) {
                        mmkvWithIDAbsolutePath = mContext.getFilesDir().getAbsolutePath() + "/" + mmkvRoot;
                    }
                }
                mkv = MMKV.mmkvWithID(mmapID,
                        isSupportMultiProcess ? MMKV.MULTI_PROCESS_MODE : MMKV.SINGLE_PROCESS_MODE,
                        cryptKey, mmkvWithIDAbsolutePath);
                break;
            // mmkvWithAshmemID
            case 2:
                mkv = MMKV.mmkvWithAshmemID(
                        mContext,
                        mmapID,
                        PAGE_SIZE,
                        isSupportMultiProcess ?
                                MMKV.MULTI_PROCESS_MODE
                                :
                                MMKV.SINGLE_PROCESS_MODE,
                        cryptKey
                );
                break;
            // Type 3 builds nothing, so create returns null.
            case 3:
                break;
            default:
                mkv = MMKV.defaultMMKV(
                        isSupportMultiProcess ? MMKV.MULTI_PROCESS_MODE : MMKV.SINGLE_PROCESS_MODE,
                        cryptKey
                );
                break;
        }
        return mkv;
    }

}
