// Stand-in for MNImageBrowser's OnLongClickListener (com.maning.imagebrowserlibrary), which no registry
// serves: told of a long press on an image of the browser.
package com.maning.imagebrowserlibrary.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, View view, int position, String url);
}
