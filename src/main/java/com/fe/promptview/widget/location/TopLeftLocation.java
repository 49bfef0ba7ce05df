/*
 * Aligns the popup's left edge with the source and puts its bottom edge on the source's top.
 */
package com.fe.promptview.widget.location;

import android.view.View;

public class TopLeftLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] srcViewLocation, View srcView, View promptView) {

        return new int[]{srcViewLocation[0], srcViewLocation[1] - promptView.getHeight()};
    }
}
