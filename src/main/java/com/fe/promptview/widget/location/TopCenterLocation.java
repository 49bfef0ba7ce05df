/*
 * Centres the popup over the source, its bottom on the source's top. Source (100, 200), width 80;
 * prompt 120 by 50: (80, 150).
 */
package com.fe.promptview.widget.location;

import android.view.View;

public class TopCenterLocation implements ICalculateLocation {
    @Override
    public int[] calculate(int[] srcViewLocation, View srcView, View promptView) {

        int[] offsetLocation = new int[2];
        int offsetWidth = (promptView.getWidth() - srcView.getWidth()) / 2;
        offsetLocation[0] = srcViewLocation[0] - offsetWidth;
        offsetLocation[1] = srcViewLocation[1] - promptView.getHeight();
        return offsetLocation;
    }
}
