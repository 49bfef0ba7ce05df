/*
 * Static file helpers: recursive delete and size of directory trees, shrinking a very large bitmap
 * into a JPEG, checking whether a package is installed, creating a timestamp-named cache image,
 * and writing images into external storage's DCIM/Camera folder. Both album writers build the same
 * DCIM/Camera path, name the file after the current millisecond, and broadcast
 * ACTION_MEDIA_SCANNER_SCAN_FILE so the media store indexes the new file. The methods share no
 * state, and most report failure through a return value or the listener after printing the stack
 * trace.
 */
package com.altalia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.altalia.other.app.FangApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileUtils {

    private static final String TAG = "FileUtils";

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return deleteFile(file);
    }

    /**
     * Deletes a file, or a directory after its contents depth-first, since File.delete removes
     * only empty directories. Returns false for a missing path, a directory that cannot be listed,
     * or any failed deletion.
     */
    public static boolean deleteFile(File file) {
        boolean success = false;
        if (file.exists()) {
            if (file.isDirectory()) {
                boolean isAllFiledeleteSuccess = true;
                File[] files = file.listFiles();
                if (files == null) {
                    return false;
                }
                for (File f : files) {
                    // The non-short-circuit & keeps deleting the remaining siblings after one
                    // fails, while still remembering the failure.
                    isAllFiledeleteSuccess = isAllFiledeleteSuccess & deleteFile(f);
                }
                success = isAllFiledeleteSuccess & file.delete();
            } else
                success = file.delete();
        }
        return success;
    }

    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        return getFileSize(file);
    }

    /**
     * Sums the lengths of all regular files beneath a directory, recursing into subdirectories.
     * For a plain file listFiles returns null, so the result is 0, as it is for null, missing or
     * unreadable paths.
     */
    public static long getFileSize(File file) {
        long fileSize = 0;
        if (file != null && file.exists()) {
            // 得到该路径下的所有文件
            File[] dirs = file.listFiles();
            if (dirs == null) {
                return 0;
            }
            for (int i = 0; i < dirs.length; i++) {
                if (dirs[i].isDirectory()) { // 如果是文件夹则递归
                    fileSize += getFileSize(dirs[i]);
                } else { // 计算.
                    fileSize += dirs[i].length();
                }
            }
        }
        return fileSize;
    }

    /**
     * Returns originFile untouched when the decoded bitmap is under 104,857,600 bytes (100 MiB),
     * as counted by SDKUtils.getBitmapBytesCount. Otherwise it rescales by scale on both axes,
     * recycling each previous bitmap, until the size is at most 8 whole MiB, then writes a JPEG at
     * the given quality to saveFile and returns that path.
     */
    public static String transImage(String originFile, String saveFile, float scale, int quality) {
        try {
            FileOutputStream out = null;
            Bitmap b = BitmapFactory.decodeFile(originFile);
            int fileSize = SDKUtils.getBitmapBytesCount(b);
            boolean needRemember = fileSize >= 1024 * 1024 * 100;
            if (needRemember) { // 图片大于100M
                while (true) {
                    int width = b.getWidth();
                    int height = b.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale); // 长和宽放大缩小的比例
                    Bitmap resizeBmp = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
                    int bytes = SDKUtils.getBitmapBytesCount(resizeBmp);
                    int mSize = bytes / 1024 / 1024;
                    if (!b.isRecycled()) {
                        b.recycle();
                    }
                    b = resizeBmp;
                    // Integer division truncates, so 8.9 MiB counts as 8 and stops the loop; with
                    // scale 0.5 each pass roughly quarters the bytes, e.g. 120 MiB, then 30, then
                    // 7.5 counted as 7, which is saved.
                    needRemember = mSize > 8;
                    if (!needRemember) { // 如果小于8M了，就直接保存
                        File file = new File(saveFile);
                        out = new FileOutputStream(file);
                        if (resizeBmp.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                            out.flush();
                            out.close();
                        }
                        if (!resizeBmp.isRecycled()) {
                            resizeBmp.recycle();
                        }
                        return saveFile;
                    }
                }
            } else {
                return originFile;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached after any caught error, including OutOfMemoryError, so saveFile is returned
        // whether or not it was written.
        return saveFile;
    }

    public static boolean isInstalled(String pkgName) {
        // Asks the package manager: other apps' data directories are not visible to this process.
        try {
            FangApp.getApp().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Appends "images" to the cache directory string without adding a separator, then creates an
     * empty millisecond-named .jpg there; a second call in the same millisecond returns the
     * existing file. Returns null if creation throws.
     */
    public static File getNewFile(Context mContext) {
        File dir = new File(StorageUtils.getCacheDirectory(mContext, true) + "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            File file = new File(dir.getPath(), String.valueOf(System.currentTimeMillis() + ".jpg"));
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes bmp as a quality-100 JPEG into DCIM/Camera and requests a media scan. Returns false
     * for a null bitmap or an I/O error, otherwise the result of compress; the scan broadcast is
     * sent even when compress returns false.
     */
    public static boolean saveBitmapToAlbum(Context mContext, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }
        String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        File filePic;

        String fileName = System.currentTimeMillis() + ".jpg";
        File dirFile = new File(savePath);
        if (!dirFile.exists()) {
            // mkdir creates only the Camera folder itself, not a missing DCIM parent.
            dirFile.mkdir();
        }
        filePic = new File(savePath + fileName);
        boolean result;
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(filePic);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            mContext.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (result)
            return true;
        return false;
    }

    /**
     * Downloads photoUrl on the calling thread and stores the raw body in DCIM/Camera. The
     * listener gets false for an empty URL, a non-200 status or any exception; true is sent before
     * the scan broadcast, so an exception from the broadcast would follow it with false.
     */
    public static void savePhotoFromUrlToAlbum(final Activity activity, String photoUrl,
            final OnSavePhotoListener onSavePhotoListener) {
        if (TextUtils.isEmpty(photoUrl)) {
            onSavePhotoListener.onSavePhotoResult(false);
            return;
        }
        try {
            URL url = new URL(photoUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only connecting is limited to 5000 ms; no read timeout is set here.
            connection.setConnectTimeout(5 * 1000);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                File filePic;
                String savePath = Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                String fileName = System.currentTimeMillis() + ".jpg";
                File dirFile = new File(savePath);
                if (!dirFile.exists()) {
                    dirFile.mkdir();
                }
                filePic = new File(savePath + fileName);
                FileOutputStream fos = new FileOutputStream(filePic);
                // Bytes are copied unchanged in 1 KiB chunks, so the file keeps whatever format
                // the server sent, whatever its .jpg name.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                is.close();
                onSavePhotoListener.onSavePhotoResult(true);
                Uri uri = Uri.fromFile(filePic);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(intent);
            } else {
                onSavePhotoListener.onSavePhotoResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onSavePhotoListener.onSavePhotoResult(false);
        }
    }

}
