/*
 * Stores data as files in two subdirectories of Context.getFilesDir: Java-serialized ArrayLists
 * named by key, and PNG images named by a given name. Every entry point creates its directory on
 * demand through dir(). Errors are logged and swallowed, and readers return null when a file is
 * absent or unreadable, so callers must handle null rather than catch exceptions.
 */
package com.altalia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A small file cache in the app's files directory: lists of serializable items under a key (the
 * start ads) and the ad images under their names.
 */
public final class DataCacheUtils {
    private static final String LIST_DIR = "data_cache";
    private static final String IMAGE_DIR = "advertisement_images";

    private DataCacheUtils() {
    }

    private static File dir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        // Called on every read and write, so a deleted directory is recreated on the next use.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static <T extends Serializable> void saveListCache(Context context, ArrayList<T> list, String key) {
        ObjectOutputStream out = null;
        try {
            // Saving under an existing key overwrites the whole file. The list is written as one
            // object, so every element must be Serializable.
            out = new ObjectOutputStream(new FileOutputStream(new File(dir(context, LIST_DIR), key)));
            out.writeObject(list);
        } catch (Exception e) {
            EasyLog.e("DataCacheUtils", "saveListCache " + key + ": " + e);
        } finally {
            // Closing in finally releases the file handle even when the write fails.
            IoUtils.closeIoSilently(out);
        }
    }

    /** The list saved under the key, or null when there is none or it cannot be read. */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> ArrayList<T> loadListCache(Context context, String key) {
        File file = new File(dir(context, LIST_DIR), key);
        if (!file.isFile()) return null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The cast is unchecked: a file saved with a different element type reads back without
            // error and fails only when an element is used.
            return (ArrayList<T>) in.readObject();
        } catch (Exception e) {
            EasyLog.e("DataCacheUtils", "loadListCache " + key + ": " + e);
            return null;
        } finally {
            IoUtils.closeIoSilently(in);
        }
    }

    public static void deleteListCache(Context context, String key) {
        // The result of delete is ignored, so a missing file is not an error.
        new File(dir(context, LIST_DIR), key).delete();
    }

    public static void saveAdvertisementBitmap(Context context, Bitmap bitmap, String name) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir(context, IMAGE_DIR), name));
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            EasyLog.e("DataCacheUtils", "saveAdvertisementBitmap " + name + ": " + e);
        } finally {
            IoUtils.closeIoSilently(out);
        }
    }

    /** The saved image, or null when it is not saved. */
    public static Bitmap getAdvertisementBitMap(Context context, String name) {
        File file = new File(dir(context, IMAGE_DIR), name);
        // decodeFile returns null if the file is not a decodable image.
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
