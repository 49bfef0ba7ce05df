// Stand-in for MNImageBrowser's OnClickListener (com.maning.imagebrowserlibrary), which no registry
// serves: told of a tap on an image of the browser.
package com.maning.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnClickListener {
    void onClick(FragmentActivity activity, ImageView view, int position, String url);
}
