/*
 * One reference row: viewType picks TITLE_TYPE or IMAGE_TYPE, and title or url carries its text.
 */
package com.altalia.response.usedcar;

public class UsedCarReferenceData {
    public static final int TITLE_TYPE = 1;
    public static final int IMAGE_TYPE = 2;

    public int viewType;
    public String title;
    public String url;
}
