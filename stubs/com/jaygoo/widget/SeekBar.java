// Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget), which no registry serves: one thumb of a
// RangeSeekBar with its drawable.
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    Drawable thumb;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setThumbDrawableId(int thumbDrawableId) {
        thumb = ContextCompat.getDrawable(rangeSeekBar.getContext(), thumbDrawableId);
        rangeSeekBar.invalidate();
    }
}
