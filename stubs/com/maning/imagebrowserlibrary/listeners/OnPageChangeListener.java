// Stand-in for MNImageBrowser's OnPageChangeListener (com.maning.imagebrowserlibrary), which no
// registry serves: told when the browser shows another image.
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
