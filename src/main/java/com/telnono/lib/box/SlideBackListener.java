/*
 * Single-method callback that receives a URL string when onBack is invoked.
 */
package com.telnono.lib.box;

public interface SlideBackListener {
    void onBack(String url);
}
