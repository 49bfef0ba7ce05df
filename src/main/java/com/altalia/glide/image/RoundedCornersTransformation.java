/*
 * Rounds every corner by calling CornerTransform.round with no corner excepted; ALL is the only
 * CornerType, which matches that behaviour. The int radius widens to float for round. Equality,
 * hash and disk key are all derived from the radius and the corner type, so Glide caches a
 * separate result for each radius.
 */
package com.altalia.glide.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the corners the corner type names with the given radius
 * (pixels); used where a GIF is rounded.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.altalia.glide.image.RoundedCornersTransformation";

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // cornerType is not read here; with ALL as the only constant, the result is the same
        // either way.
        return CornerTransform.round(pool, toTransform, radius, false, false, false, false);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both radius and corner type match, which keeps Glide's memory-cache
        // lookups consistent with hashCode.
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 12 with ALL gives the ID followed by 12ALL, so the enum constant's name
        // is part of the key.
        return (ID + radius + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same string as hashCode, encoded as UTF-8; renaming the enum constant or the ID
        // changes every disk-cache key.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
