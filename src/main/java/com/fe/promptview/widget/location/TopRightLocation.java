/*
 * Aligns right edges and sets the popup above the source. Source x 100, width 80, prompt 120 wide:
 * x = 100 - 40 = 60, ending at 180 like the source.
 */
package com.fe.promptview.widget.location;

import android.view.View;

public class TopRightLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] srcViewLocation, View srcView, View promptView) {

        int[] offsetLocation = new int[2];
        int offsetWidth = promptView.getWidth() - srcView.getWidth();
        offsetLocation[0] = srcViewLocation[0] - offsetWidth;
        offsetLocation[1] = srcViewLocation[1] - promptView.getHeight();
        return offsetLocation;
    }
}
