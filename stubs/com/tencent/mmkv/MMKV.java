// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library is built for Android and cannot
// load on the JVM, so this keeps each store as a map of typed values, written through to one file
// per store id under the root directory. The crypt key is accepted but the file is not encrypted;
// there is one process, so the multi-process mode and ashmem stores behave like plain stores.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;
    private static MMKVHandler handler;
    private static MMKVContentChangeNotification contentChangeNotification;

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private final File file;
    private final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> read = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                read = (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                // A damaged file is reported to the handler and the store starts empty: nothing of a
                // partly written serialised map can be recovered.
                if (handler != null) handler.onMMKVCRCCheckFail(file.getName());
            }
        }
        this.values = read;
    }

    /** Sets the root directory for stores; there is no native library to load, so the loader is not called. */
    public static String initialize(String rootDir, LibLoader loader, MMKVLogLevel logLevel) {
        MMKV.rootDir = rootDir;
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static String version() {
        return "stand-in";
    }

    public static int pageSize() {
        // Fixed at 4096; real MMKV returns the system's page size.
        return 4096;
    }

    public static void registerHandler(MMKVHandler h) {
        handler = h;
    }

    public static void registerContentChangeNotify(MMKVContentChangeNotification n) {
        contentChangeNotification = n;
    }

    public static void unregisterContentChangeNotify() {
        contentChangeNotification = null;
    }

    public static void onExit() {
        synchronized (INSTANCES) {
            INSTANCES.clear();
        }
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode, cryptKey, null);
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        String dir = rootPath != null ? rootPath : rootDir;
        if (dir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        new File(dir).mkdirs();
        File f = new File(dir, mmapID);
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(f.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(f);
                INSTANCES.put(f.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    public static MMKV mmkvWithAshmemID(Context context, String mmapID, int size, int mode, String cryptKey) {
        return mmkvWithID(mmapID, mode, cryptKey, null);
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized Object read(String key) {
        return values.get(key);
    }

    public boolean encode(String key, String value) {
        // A null value is kept as a key with no value, so contains still gives true; real MMKV
        // removes the key instead.
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public String decodeString(String key, String defaultValue) {
        Object v = read(key);
        // As in every decode method here, a value stored under another type gives the default;
        // real MMKV keeps no types and reads the stored bytes as the type asked for.
        return v instanceof String ? (String) v : defaultValue;
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = read(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = read(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = read(key);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = read(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = read(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = read(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = read(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
        save();
    }

    public synchronized void clear() {
        values.clear();
        save();
    }

    /** Copies every entry of the preferences into this store; returns how many were copied. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            put(e.getKey(), v instanceof Set ? new HashSet<>((Set<String>) v) : v);
        }
        return all.size();
    }
}
