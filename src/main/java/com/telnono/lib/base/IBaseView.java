/*
 * View contract to toggle loading, turn an int into a Drawable or a color, and get or set TextView
 * text.
 */
package com.telnono.lib.base;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    Drawable drawable(int drawable);

    String getText(TextView textView);

    void setText(TextView textView, String text);

    int color(int color);
}
