/*
 * Each load is tied to the ImageView's lifecycle through Glide.with(imageView), and
 * into(imageView) replaces any earlier request on that view.
 */
package com.telnono.lib.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews with Glide: as they are, with rounded corners (radius in dp), or
 * cropped to a circle.
 */
public class ImageUtil {

    public static void setImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void setRoundImage(String url, ImageView imageView, int radiusDp) {
        // Converts dp to pixels with rounding: 8 dp at density 2.75 is 22, plus 0.5 gives 22.5,
        // and the cast makes it 22.
        int radius = (int) (radiusDp * imageView.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }

    public static void setCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void setCircleImage(Uri uri, ImageView imageView) {
        Glide.with(imageView).load(uri).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
