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
    private boolean free;
    private boolean unKnow;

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

    public boolean isFree() {
        return free;
    }

    public boolean isUnKnow() {
        return unKnow;
    }
}
