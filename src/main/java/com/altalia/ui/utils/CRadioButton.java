/*
 * Adds nothing to AppCompatRadioButton. All three constructors only forward to the base class, so
 * the behaviour and styling come from the base class and the layout attributes.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The tab buttons of the main page and the choice buttons of the feedback page.
 */
public class CRadioButton extends AppCompatRadioButton {
    public CRadioButton(Context context) {
        super(context);
    }

    public CRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
