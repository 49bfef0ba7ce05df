/*
 * Compact camp summary: name, address, image path, price, scale, score, type, a cid and a uuid. It
 * is read-only apart from the two price helpers, which test the price String for the "-1" and "-2"
 * markers.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CampInfoData implements Serializable {

    private String address;
    private String cid;
    private String imgpath;
    private String name;
    private String price;
    private String scale;
    private float score;
    private int type;
    private String uuid;

    public String getAddress() {
        return address;
    }

    public String getCid() {
        return cid;
    }

    public String getImgpath() {
        return imgpath;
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
        // equals is called on the literal, so a null price returns false rather than throwing.
        // Only the exact text "-1" matches.
        return "-1".equals(price);
    }

    /**
     * A price of "-2" marks a camp whose price is not known.
     */
    public boolean isUnKnow() {
        return "-2".equals(price);
    }
}
