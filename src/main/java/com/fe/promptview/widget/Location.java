/*
 * Each constant builds its calculator once, when the enum is first used, and every prompt that
 * chooses that constant shares the same instance. Callers read the public final calculateLocation
 * field directly, with no method in between.
 */
package com.fe.promptview.widget;

import com.fe.promptview.widget.location.BottomCenterLocation;
import com.fe.promptview.widget.location.ICalculateLocation;
import com.fe.promptview.widget.location.TopCenterLocation;
import com.fe.promptview.widget.location.TopLeftLocation;
import com.fe.promptview.widget.location.TopRightLocation;

/**
 * Where the prompt sits relative to its source view.
 */
public enum Location {
    TOP_LEFT(new TopLeftLocation()),
    TOP_CENTER(new TopCenterLocation()),
    TOP_RIGHT(new TopRightLocation()),
    BOTTOM_CENTER(new BottomCenterLocation());

    public final ICalculateLocation calculateLocation;

    Location(ICalculateLocation calculateLocation) {
        this.calculateLocation = calculateLocation;
    }
}
