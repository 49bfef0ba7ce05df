/*
 * Adapts MMKV to the KvInf contract: init sets up the MMKV runtime from a KvInitConfiguration, and
 * each data call then goes through getMMKV, which builds one instance with MmkvBuilder on first
 * use and hands it to the static helpers in KvMmkvUtils. The stored configuration and context are
 * shared state, so init has to run before put, get or any other data call. Without it, getMMKV
 * reports a missing configuration and returns null, which the helpers turn into a no-op or the
 * default. init can also move listed SharedPreferences files into the instance, and onDestroy
 * shuts the runtime down.
 */
package com.library.keyvalue.imp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;
import com.library.keyvalue.KvInitConfiguration;
import com.library.keyvalue.SmartKv;
import com.library.keyvalue.inf.KvInf;
import com.library.keyvalue.mmkv.KvMmkvUtils;
import com.library.keyvalue.mmkv.MmkvBuilder;
import com.library.keyvalue.utils.LogUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVContentChangeNotification;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

/**
 * 功能模块：MMkv 适配
 */
public class MMkvImp implements KvInf {

    private static final String TAG_RELINKER = "MMkvImp_ReLinker";
    /**
     * Takes the text before the first underscore, giving "MMkvImp", which also serves as the
     * default root directory name.
     */
    private static final String TAG = TAG_RELINKER.substring(0, TAG_RELINKER.indexOf("_"));
    /**
     * Built on first use by getMMKV and reused after that; it stays null while the builder returns
     * none.
     */
    private MMKV mmkv;
    private Context mContext;
    private KvInitConfiguration mInitConfiguration;

    @Override
    public void init(KvInitConfiguration mInitConfiguration) {
        try {
            // Stored before the null checks, so a null configuration also replaces one set by an
            // earlier call, and later data calls then get null from getMMKV.
            this.mInitConfiguration = mInitConfiguration;
            if (this.mInitConfiguration == null) {
                return;
            }
            if(mInitConfiguration.getContext() == null) {
                return;
            }
            LogUtils.openLogs(this.mInitConfiguration.isOpenLog());

            mContext = mInitConfiguration.getContext();
            // The root is the app files directory plus the configured subdirectory: with files dir
            // /data/x/files and "kv" it is /data/x/files/kv, and an empty or null name gives
            // /data/x/files/MMkvImp.
            MMKV.initialize(
                    !TextUtils.isEmpty(this.mInitConfiguration.getMmkvRootDir()) ?
                            (mContext.getFilesDir().getAbsolutePath() + "/" + this.mInitConfiguration.getMmkvRootDir())
                            :
                            (mContext.getFilesDir().getAbsolutePath() + "/" + TAG),
                    new MMKV.LibLoader() {
                        @Override
                        public void loadLibrary(String libName) {
                            // Native libraries that MMKV asks for are loaded through ReLinker
                            // using the stored context.
                            ReLinker.loadLibrary(mContext, libName);
                        }
                    },
                    this.mInitConfiguration.isOpenLog() ? MMKVLogLevel.LevelInfo : MMKVLogLevel.LevelNone
            );
            MMKV.registerHandler(new MMKVHandler() {
                @Override
                public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                    // fix crc check fail
                    LogUtils.e("onMMKVCRCCheckFail===" + mmapID);
                    // One configuration flag picks discard or recover for both CRC and file-length
                    // errors.
                    return MMkvImp.this.mInitConfiguration.isOnMMKVErrorRecoveryToDiscard() ?
                            MMKVRecoverStrategic.OnErrorDiscard
                            :
                            MMKVRecoverStrategic.OnErrorRecover
                            ;
                }

                @Override
                public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                    // fix file length error
                    LogUtils.e("onMMKVFileLengthError===" + mmapID);
                    return MMkvImp.this.mInitConfiguration.isOnMMKVErrorRecoveryToDiscard() ?
                            MMKVRecoverStrategic.OnErrorDiscard
                            :
                            MMKVRecoverStrategic.OnErrorRecover
                            ;
                }

                @Override
                public boolean wantLogRedirecting() {
                    return MMkvImp.this.mInitConfiguration.isWantLogRedirecting();
                }

                @Override
                public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
                    StringBuilder b = new StringBuilder();
                    // Produces text such as "<core.cpp:40::load> opened", which is routed by level
                    // below.
                    b.append('<').append(file).append(':').append(line).append("::").append(function).append("> ").append(message);
                    String log = b.toString();

                    switch (level) {
                        // None and Info both go to the info log; any other unlisted level is
                        // dropped.
                        case LevelNone:
                        case LevelInfo:
                            LogUtils.i("redirect logging MMKV" , log);
                            break;
                        case LevelDebug:
                            LogUtils.d("redirect logging MMKV" , log);
                            break;
                        case LevelWarning:
                            LogUtils.w("redirect logging MMKV" , log);
                            break;
                        case LevelError:
                            LogUtils.e("redirect logging MMKV" , log);
                            break;
                         default:
                             break;
                    }
                }
            });

            // The diagnostics below, the cross-process change listener and ReLinker logging exist
            // only when logging is on; onDestroy unregisters the listener under the same flag.
            if(this.mInitConfiguration.isOpenLog()) {
                LogUtils.e("MMKV.getRootDir======" + MMKV.getRootDir());
                LogUtils.e("mmkv version: " + MMKV.version());

                MMKV.registerContentChangeNotify(new MMKVContentChangeNotification() {
                    @Override
                    public void onContentChangedByOuterProcess(String mmapID) {
                        LogUtils.e("onMMKVFileLengthError", "onContentChangedByOuterProcess===" + mmapID);
                        LogUtils.e("MMKV", "other process has changed content of : " + mmapID);
                    }
                });

                ReLinker.log(new ReLinker.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.e(TAG_RELINKER, "message====" + message);
                    }
                });
            }

            // 支持导入SharedPreference数据
            if (this.mInitConfiguration.isImportSpData()) {
                // Each non-empty name is imported into the same instance and its file is then
                // cleared, so a key in a later file overwrites the same key from an earlier one,
                // and the data no longer remains in SharedPreferences.
                if(this.mInitConfiguration.getImportSpDataForName().length > 0) {
                    for (String spName : this.mInitConfiguration.getImportSpDataForName()) {
                        if (!TextUtils.isEmpty(spName)) {
                            SharedPreferences oldMan = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
                            MMKV kv = getMMKV();
                            kv.importFromSharedPreferences(oldMan);
                            oldMan.edit().clear().apply();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any setup failure is printed and reported instead of thrown, so the app keeps
            // running with whatever part of init had completed.
            e.printStackTrace();
            SmartKv.uploadException(e);
        }
    }

    /**
     * Each data call passes the lazily built instance to KvMmkvUtils, which checks for a null
     * instance and an empty key before touching storage.
     */
    @Override
    public void put(String key, Object object) {
        KvMmkvUtils.put(getMMKV(), key, object);
    }

    @Override
    public Object get(String key, Object object) {
        return KvMmkvUtils.get(getMMKV(), key, object);
    }

    @Override
    public void remove(String key) {
        KvMmkvUtils.remove(getMMKV(),key);
    }

    @Override
    public boolean contains(String key) {
        return KvMmkvUtils.contains(getMMKV(), key);
    }

    @Override
    public void clearAll() {
        KvMmkvUtils.clearAll(getMMKV());
    }

    @Override
    public void onDestroy() {
        // The cached instance is not cleared here, so a later getMMKV call returns the same
        // object.
        MMKV.onExit();
        if(mInitConfiguration != null) {
            if(mInitConfiguration.isOpenLog()) {
                MMKV.unregisterContentChangeNotify();
            }
        }
    }

    @Override
    public String version() {
        return MMKV.version();
    }

    @Override
    public MMKV getMmkvIns() {
        return getMMKV();
    }

    private MMKV getMMKV() {
        // Without a configuration there is nothing to build from, so this reports the problem and
        // the KvMmkvUtils caller skips the work or returns the default.
        if(mInitConfiguration == null) {
            SmartKv.uploadException(new IllegalArgumentException("mInitConfiguration is null"));
            return null;
        }
        // Built once and cached; with type 3 the builder returns null, so the build repeats on
        // every call.
        if(mmkv == null) {
            mmkv = new MmkvBuilder()
                    .setMmkvType(mInitConfiguration.getMmkvType())
                    .setMMKVRoot(mInitConfiguration.getMmkvRoot())
                    .setCryptKey(TextUtils.isEmpty(mInitConfiguration.getCryptKey()) ? null : mInitConfiguration.getCryptKey())
                    .setMmapID(!TextUtils.isEmpty(mInitConfiguration.getMmapID()) ? mInitConfiguration.getMmapID() : null)
                    .isSupportMultiProcess(mInitConfiguration.isSupportMultiProcess())
                    .create(mContext);
        }
        return mmkv;
    }
}
