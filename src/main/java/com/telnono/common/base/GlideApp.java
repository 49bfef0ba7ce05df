/*
 * Two static calls that forward unchanged to Glide.get and Glide.with; no options are added along
 * the way.
 */
package com.telnono.common.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide for the app's image loading.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
