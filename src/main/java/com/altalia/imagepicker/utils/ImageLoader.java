/*
 * Lets picker code draw thumbnails without depending on any image library directly.
 */
package com.altalia.imagepicker.utils;

import android.widget.ImageView;

/**
 * How the picker shows a local image or video frame; the app passes its Glide-backed one.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
