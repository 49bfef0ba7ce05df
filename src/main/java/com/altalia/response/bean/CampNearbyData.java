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
    private String score;
    private int type;
    private String uuid;
    private boolean free;
    private boolean unKnow;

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

    public String getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isUnKnow() {
        return unKnow;
    }
}
