/*
 * Settings holder filled by chained setters, each storing one value and returning this; whatever
 * opens the store reads the values back through the getters. No setter checks its argument against
 * another field, so every combination is passed on as given.
 */
package com.library.keyvalue;

import android.content.Context;

/**
 * How SmartKv opens its store. Defaults: MMKV type 0 (the default instance), single process, no
 * encryption, no log, damaged files recovered rather than discarded, no SharedPreferences import.
 */
public class KvInitConfiguration {
    private final Context context;
    /**
     * The five flags default to false, which yields the defaults named above.
     */
    private boolean openLog;
    private boolean wantLogRedirecting;
    private boolean onMMKVErrorRecoveryToDiscard;
    private boolean supportMultiProcess;
    private boolean importSpData;
    /**
     * Starts as an empty array, so a reader can loop over it without a null check until
     * setImportSpData replaces it.
     */
    private String[] importSpDataForName = new String[0];
    /** 0: defaultMMKV, 1: mmkvWithID, 2: mmkvWithAshmemID, 3: none (see MmkvBuilder) */
    private int mmkvType = 0;
    private String mmapID;
    private String cryptKey;
    /** Directory under filesDir that MMKV.initialize uses as its root. */
    private String mmkvRootDir;
    /** Directory under filesDir for mmkvWithID instances. */
    private String mmkvRoot;

    /**
     * Keeps the application context when there is one, so the configuration does not hold on to an
     * activity. Otherwise it keeps the given context, which must not be null.
     */
    public KvInitConfiguration(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public KvInitConfiguration setOpenLog(boolean openLog) {
        this.openLog = openLog;
        return this;
    }

    public KvInitConfiguration setWantLogRedirecting(boolean wantLogRedirecting) {
        this.wantLogRedirecting = wantLogRedirecting;
        return this;
    }

    public KvInitConfiguration setOnMMKVErrorRecoveryToDiscard(boolean discard) {
        this.onMMKVErrorRecoveryToDiscard = discard;
        return this;
    }

    public KvInitConfiguration setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
        return this;
    }

    /**
     * The flag and the names are set together, so a later call replaces both. The varargs array
     * itself is stored, and a call with no names stores an empty array.
     */
    public KvInitConfiguration setImportSpData(boolean importSpData, String... spNames) {
        this.importSpData = importSpData;
        this.importSpDataForName = spNames;
        return this;
    }

    /**
     * Any int is stored; only the reader decides what a value outside 0 to 3 means.
     */
    public KvInitConfiguration setMmkvType(int mmkvType) {
        this.mmkvType = mmkvType;
        return this;
    }

    public KvInitConfiguration setMmapID(String mmapID) {
        this.mmapID = mmapID;
        return this;
    }

    /**
     * Left null by default, which matches the unencrypted default above.
     */
    public KvInitConfiguration setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
        return this;
    }

    public KvInitConfiguration setMmkvRootDir(String mmkvRootDir) {
        this.mmkvRootDir = mmkvRootDir;
        return this;
    }

    public KvInitConfiguration setMmkvRoot(String mmkvRoot) {
        this.mmkvRoot = mmkvRoot;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public boolean isWantLogRedirecting() {
        return wantLogRedirecting;
    }

    public boolean isOnMMKVErrorRecoveryToDiscard() {
        return onMMKVErrorRecoveryToDiscard;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public boolean isImportSpData() {
        return importSpData;
    }

    public String[] getImportSpDataForName() {
        return importSpDataForName;
    }

    public int getMmkvType() {
        return mmkvType;
    }

    public String getMmapID() {
        return mmapID;
    }

    public String getCryptKey() {
        return cryptKey;
    }

    public String getMmkvRootDir() {
        return mmkvRootDir;
    }

    public String getMmkvRoot() {
        return mmkvRoot;
    }
}
