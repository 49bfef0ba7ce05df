/*
 * Places the popup below the source view, centred on it. Source at (100, 200), 80 by 40, prompt
 * 120 wide: x = 100 - 20 = 80, y = 240.
 */
package com.fe.promptview.widget.location;

import android.view.View;

public class BottomCenterLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] srcViewLocation, View srcView, View promptView) {

        int[] offsetLocation = new int[2];
        int offsetWidth = (promptView.getWidth() - srcView.getWidth()) / 2;
        offsetLocation[0] = srcViewLocation[0] - offsetWidth;
        offsetLocation[1] = srcViewLocation[1] + srcView.getHeight();

        return offsetLocation;
    }
}
