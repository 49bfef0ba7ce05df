/*
 * Thin lookups of a camp card's scale-badge resources by camp type, all delegating to
 * ImageResIconUtils. The paired names (Background and Bg, TextColor and Color) return the same
 * values.
 */
package com.altalia.utils;

/**
 * The camp-type look of a camp card's scale badge, by camp type (as ImageResIconUtils keeps it).
 */
public final class CampTypeUtils {
    private CampTypeUtils() {
    }

    public static int getScaleBackgroundRes(int type) {
        return ImageResIconUtils.getCampTypeSmallRoundBgRes(type);
    }

    public static int getScaleBgRes(int type) {
        return getScaleBackgroundRes(type);
    }

    public static int getScaleIconRes(int type) {
        return ImageResIconUtils.getCampWhiteSmallTypeRes(type);
    }

    public static int getScaleTextColorRes(int type) {
        // Returns exactly what getCampTypeColor gives for the type.
        return ImageResIconUtils.getCampTypeColor(type);
    }

    public static int getScaleColorRes(int type) {
        return getScaleTextColorRes(type);
    }
}
