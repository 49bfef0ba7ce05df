/*
 * Implements the library's ImageEngine by passing each url to Glide. The RequestListener is used
 * only to hide the progress view once the request ends either way. Both callbacks return false, so
 * Glide still delivers the image or the error to the ImageView as it normally would.
 */
package com.altalia.ui.imagebrowser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The image browser's loader: Glide, with the browser's progress view shown until the image (or
 * its failure) arrives.
 */
public class GlideImageEngine implements com.maning.imagebrowserlibrary.ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        // Made visible before the request starts. The null checks here and below let a caller pass
        // no progress view at all.
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressView != null) progressView.setVisibility(View.GONE);
                // Returning false does not consume the failure, so Glide still notifies the
                // target; returning true would stop Glide from updating the ImageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressView != null) progressView.setVisibility(View.GONE);
                // Returning false again, so Glide still sets the loaded drawable into the
                // ImageView.
                return false;
            }
        }).into(imageView);
    }
}
