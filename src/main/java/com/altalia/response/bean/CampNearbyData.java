/*
 * One entry of a nearby list such as CampDetailsData.nearlist. It has a name, cover image, String
 * coordinates, an int distance, price, scale, score, type and ids. Like CampInfoData, it has
 * getters only plus two price-marker checks.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CampNearbyData implements Serializable {

    private int distance;
    private String id;
    private String imgcover;
    private String lat;
    private String lng;
    private String name;
    private String price;
    private String scale;
    private float score;
    private int type;
    private String uuid;

    public int getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getImgcover() {
        return imgcover;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getScale() {
        return scale;
    }

    public float getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * A price of "-1" marks a free camp.
     */
    public boolean isFree() {
        // Exact match on the literal: a null price gives false, "-1" gives true, and "-1.00" does
        // not match.
        return "-1".equals(price);
    }

    /**
     * A price of "-2" marks a camp whose price is not known.
     */
    public boolean isUnKnow() {
        // For any price at most one of the two checks is true. An ordinary price such as "80"
        // makes both false.
        return "-2".equals(price);
    }
}
