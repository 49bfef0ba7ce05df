/*
 * Implements the picker's ImageLoader with Glide, tying each request to the lifecycle of the
 * ImageView's context.
 */
package com.altalia.glide;

import android.widget.ImageView;

import com.altalia.imagepicker.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The picker's image loader: local images and video frames through Glide, centre-cropped.
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // A new RequestOptions is built on every call; centerCrop fills the whole view and trims
        // whatever overflows.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }
}
