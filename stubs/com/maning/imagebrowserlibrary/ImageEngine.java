// Stand-in for MNImageBrowser's ImageEngine (com.maning.imagebrowserlibrary), which no registry serves:
// loads one image url into the browser's ImageView; progressView (may be null) shows while it loads.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
