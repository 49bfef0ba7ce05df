/*
 * Holds a read-only image entry with id, image, label_image, a navigation string and two int
 * times, stime and etime. Nothing here compares the times, so any check against them is left to
 * callers.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class PkgAdvObjData implements Serializable {

    private int etime;
    private String id;
    private String image;
    private String label_image;
    private String navigation;
    private int stime;

    public int getEtime() {
        return etime;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel_image() {
        return label_image;
    }

    public String getNavigation() {
        return navigation;
    }

    public int getStime() {
        return stime;
    }
}
