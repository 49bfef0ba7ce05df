/*
 * Makes part of a piece of text clickable: taps go to an optional listener, and the text is drawn
 * in the color passed in or, if none was given, in the app theme color.
 */
package com.altalia.ui.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.utils.SDKUtils;

/**
 * 使文字中的一部分加上点击事件
 */
public final class ClickSpan extends ClickableSpan {
    private final OnClickListener mListener;
    private int                   mTextColor;

    public ClickSpan(OnClickListener listener) {
        mListener = listener;
    }

    public ClickSpan(OnClickListener listener, int textColor) {
        mListener = listener;
        mTextColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Zero means no color was given, since the one-argument constructor leaves the field at
        // its default. Super is not called, so the default link underline is not drawn.
        if (mTextColor == 0) {
            ds.setColor(SDKUtils.getColor(FangApp.getApp(), R.color.theme_color));
        } else {
            ds.setColor(mTextColor);
        }
    }

}
