/*
 * Image entry with an id, a photo path and a viewType from two constants.
 */
package com.altalia.response.usedcar;

public class UsedCarImageData {

    public static final int IMAGE_PHOTO_TYPE = 1;
    public static final int ADD_IMAGE_PHOTO_TYPE = 2;

    public String id;
    public String photoPath;
    /**
     * Defaults to 0, which matches neither IMAGE_PHOTO_TYPE 1 nor ADD_IMAGE_PHOTO_TYPE 2.
     */
    public int viewType;
}
