/*
 * Resolves the ad label width and height dimension resources to pixels through the view's own
 * context, then hands them with the URL and a blank drawable resource to the shared image loader.
 */
package com.altalia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;

/**
 * <p>
 * 描述：广告标记工具类
 */

public class AdLabelUtils {

  public static void displayAdLabel(ImageView labelIV, String imageUrl) {
    final Context context = labelIV.getContext();
    Resources resources = context.getResources();
    ImageLoader.displayImage(context, imageUrl, labelIV,
        resources.getDimensionPixelOffset(R.dimen.ad_label_width),
        resources.getDimensionPixelOffset(R.dimen.ad_label_height), R.drawable.blank_empty);
  }
}
