/*
 * transform passes the source bitmap and the four flags to the static round helper, which
 * RoundedCornersTransformation also calls with every flag false. equals, hashCode and
 * updateDiskCacheKey are all derived from the radius and the flags, so Glide reuses a cached
 * result only when the settings match. setExceptCorner changes that key, so call it before passing
 * the transformation to a request.
 */
package com.altalia.glide.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation rounding a bitmap's corners with the given radius (pixels); the corners
 * named in setExceptCorner stay square.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Prefix of the cache-key string; it must stay distinct from other transformations' keys.
     */
    private static final String ID = "com.altalia.glide.image.CornerTransform";
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    /**
     * Only the radius is stored; every corner starts out rounded because all four flags default to
     * false.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** true keeps that corner square. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return round(pool, toTransform, radius, exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom);
    }

    /**
     * The output has the source's size; the requested outWidth and outHeight are not applied here.
     */
    static Bitmap round(BitmapPool pool, Bitmap source, float radius, boolean lt, boolean rt, boolean lb, boolean rb) {
        int width = source.getWidth();
        int height = source.getHeight();
        // BitmapPool.get, unlike getDirty, clears a reused bitmap to transparent, so the cut-off
        // corner areas come out transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as using alpha so the transparent corners are kept when it is drawn or
        // encoded.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Because the canvas is the same size as the source, the shader maps pixels one to one;
        // CLAMP on both axes means no tiling can show.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // radius is used for both x and y; for a 200x100 bitmap with radius 20, each corner
        // becomes a 20-pixel quarter circle.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The excepted corners are painted over square.
        if (lt) canvas.drawRect(0, 0, radius, radius, paint);
        // Example: width 200 and radius 20 fill x 180 to 200, y 0 to 20 with source pixels, which
        // restores a square top-right corner.
        if (rt) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (lb) canvas.drawRect(0, height - radius, radius, height, paint);
        if (rb) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) return false;
        CornerTransform other = (CornerTransform) o;
        // Floats are compared with ==, so two radii must match exactly for the objects to be
        // equal.
        return other.radius == radius && other.exceptLeftTop == exceptLeftTop && other.exceptRightTop == exceptRightTop
                && other.exceptLeftBottom == exceptLeftBottom && other.exceptRightBottom == exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk key, so equal instances hash alike; radius 20
        // with no exceptions gives ID followed by 20.0falsefalsefalsefalse.
        return (ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Written as UTF-8 into the digest Glide uses to name cached files; changing this string
        // means earlier cache entries no longer match.
        messageDigest.update((ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom)
                .getBytes(Charset.forName("UTF-8")));
    }
}
