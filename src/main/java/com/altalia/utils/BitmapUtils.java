/*
 * Bitmap helpers for scaling, rotating, converting drawables, compressing to JPEG files and saving
 * to the album. Scaling and rotation build a Matrix and call Bitmap.createBitmap, and they return
 * the input bitmap itself on non-positive sizes or OutOfMemoryError. The file writers compress to
 * JPEG at quality 80, 50 or 70 and report failure through a null result or only a printed stack
 * trace. savePhoto reads a bitmap from a view tag and saves it once storage permission is granted,
 * showing a toast for the outcome.
 */
package com.altalia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }
    ///////////////////////////////////////////////////////////////////////////
    // 图片缩放
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 缩放图片大小
     *
     * @param bm       原图
     * @param newWidth 缩放后的宽度
     * @return 缩放后的Bitmap
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth) {
        // Keeps the source bitmap; pass recycle as true to free it.
        return zoomImg(bm, newWidth, false);
    }

    /**
     * 缩放图片大小
     *
     * @param bm       原图
     * @param newWidth 缩放后的宽度
     * @param recycle  是否回收源bitmap
     * @return 缩放后的Bitmap
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, boolean recycle) {
        // 得到图片的宽，高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Non-positive sizes return the source object itself, so the caller may get back the same
        // bitmap it passed in.
        if (width <= 0 || height <= 0 || newWidth <= 0) {
            return bm;
        }

        // 得到新的图片
        float scale = (float) newWidth / width;
        // One scale for both axes keeps the aspect ratio: a 400x300 bitmap with newWidth 200 gives
        // scale 0.5 and a 200x150 result.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        try {
            Bitmap b = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            // The source is recycled only after the copy succeeds; on OutOfMemoryError it is
            // returned untouched.
            if (recycle && (!bm.isRecycled())) {
                bm.recycle();
            }
            return b;
        } catch (OutOfMemoryError o) {

            return bm;
        }
    }

    /**
     * 从高度缩放图片
     *
     * @param bm        需要缩放的图片
     * @param newHeight 缩放后的高度
     * @return 图片
     */
    public static Bitmap zoomImgFromHeight(Bitmap bm, int newHeight, boolean recycle) {
        // 得到图片的宽，高
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width <= 0 || height <= 0 || newHeight <= 0) {
            return bm;
        }

        // 得到新的图片
        float temp = (float) newHeight;
        // Height drives the scale here: a 600px-high source with newHeight 300 gives scale 0.5,
        // which halves the width too.
        float scale = temp / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        try {
            Bitmap b = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            if (recycle && (!bm.isRecycled())) {
                bm.recycle();
            }
            return b;
        } catch (OutOfMemoryError o) {

            return bm;
        }
    }

    /**
     * Rotates by alpha degrees; createBitmap shifts the rotated bounds to fit, so turning a 100x40
     * bitmap by 90 degrees yields a 40x100 bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(1, 1);
        matrix.setRotate(alpha);
        try {
            Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
            return newBM;
        } catch (OutOfMemoryError e) {
            return origin;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 图片存储
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 把图片保存到本地缓存目录
     *
     * @return 图片路径，失败时为null
     */
    public static String saveBitmapToSdcard(Bitmap bm) {
        FileOutputStream fos = null;
        // Files go into an images folder under the app cache directory, joined to the directory
        // string with no separator added.
        String mFilePath = StorageUtils.getCacheDirectory(FangApp.getApp(), true) + "images";
        File dir = new File(mFilePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // The name is the current time in milliseconds with no extension, so a second save
            // within the same millisecond reuses and overwrites that file.
            File file = new File(mFilePath, String.valueOf(System.currentTimeMillis()));
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            // The path is set only after compress, so any exception leaves the result null.
            mFilePath = file.getAbsolutePath();
        } catch (Exception e) {
            mFilePath = null;
            e.printStackTrace();
        } finally {
            // The stream is closed whether the write succeeds or fails.
            IoUtils.closeIoSilently(fos);
        }
        return mFilePath;
    }


    /**
     * 质量压缩从而优化图片
     *
     * @param bmp
     * @param file
     */
    public static void qualityCompress(Bitmap bmp, File file) {

        // The whole quality-50 JPEG is built in memory, then written in one go; errors are only
        // printed, so the caller cannot detect a failed write.
        ByteArrayOutputStream bs = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.JPEG, 50, bs);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bs.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 压缩图片并写入新文件
     *
     * @param path
     */
    public static File qualityCompress(Context mContext, String path) {
        File file = null;
        try {
            // Output goes to a fresh file from FileUtils.getNewFile, so the source path is never
            // overwritten.
            file = FileUtils.getNewFile(mContext);
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp == null) {
                return null;
            }

            ByteArrayOutputStream bs = new ByteArrayOutputStream();

            // decodeFile returns null for an unreadable path, in which case null is returned.
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, bs);

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bs.toByteArray());
            fos.flush();
            fos.close();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception or OutOfMemoryError the file is still returned, possibly empty or
        // partly written, or null if getNewFile itself threw.
        return file;
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable hands back its own backing bitmap, so recycling the result also
            // frees the drawable's bitmap.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Nine-patches are drawn at intrinsic size into a new bitmap: ARGB_8888 unless opaque,
            // in which case RGB_565 halves the memory. Other drawable types give null.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into whatever bounds it last
            // had.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 保存位图
     */
    public static void savePhoto(final FragmentActivity activity, View view) {
        if (view == null) {
            FToastUtils.makeStandardToast(R.string.save_failed_str, R.drawable.warining_icon);
            return;
        }
        Bitmap bitmap = null;
        try {
            // The bitmap must be stored under the bitmap_data_tag id; a tag of another type throws
            // ClassCastException and is reported as a failed save.
            bitmap = (Bitmap) view.getTag(R.id.bitmap_data_tag);
            final Bitmap finalBitmap = bitmap;
            // Saving runs in the permission callback, possibly after this method returns, so the
            // callback captures the effectively final reference.
            PermissionUtil.requestPermissions(activity, PermissionUtil.PERMISSIONS_STORAGE,
                    new OnPermissionRequestResultListener() {
                        @Override public void onPermissionRequestResult(boolean isGranted) {
                            if (isGranted) {
                                boolean isOk = FileUtils.saveBitmapToAlbum(activity, finalBitmap);
                                FToastUtils.makeStandardToast(
                                        isOk ? R.string.save_success_str : R.string.save_failed_str,
                                        isOk ? R.drawable.confirm_icon : R.drawable.warining_icon);
                            } else {
                                FToastUtils.toastCenter(R.string.storage_permission_denied_str);
                            }
                        }
                    });
        } catch (Exception e) {
            FToastUtils.makeStandardToast(R.string.save_failed_str, R.drawable.warining_icon);
        }
    }
}
