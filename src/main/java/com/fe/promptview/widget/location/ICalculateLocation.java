/*
 * Placement strategy held by every Location constant, so a position changes by choosing a
 * different constant.
 */
package com.fe.promptview.widget.location;

import android.view.View;

/**
 * Works out where the prompt goes: from the source view's screen position and both views' sizes,
 * returns the prompt's x and y on screen.
 */
public interface ICalculateLocation {
    int[] calculate(int[] srcViewLocation, View srcView, View promptView);
}
