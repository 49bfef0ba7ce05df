/*
 * Both shorter constructors chain into the three-argument one, so setIncludeFontPadding(false)
 * runs however the view is created.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view: a TextView without the extra font padding, so text lines up with the
 * icons and lines beside it.
 */
public class CTextView extends AppCompatTextView {
    public CTextView(Context context) {
        this(context, null);
    }

    public CTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default TextView style; passing 0 would drop it.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }
}
