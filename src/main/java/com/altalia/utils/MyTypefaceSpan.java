/*
 * A span that swaps the paint's typeface for the text it covers.
 */
package com.altalia.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface (TypefaceSpan takes a Typeface only from API 28).
 */
public class MyTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public MyTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Setting the typeface both when drawing and when measuring keeps the laid-out width in line
     * with the glyphs actually drawn.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTypeface(typeface);
    }
}
