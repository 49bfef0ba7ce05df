package com.altalia.response.bean;

import java.io.Serializable;

public class MyCampData implements Serializable {

    private String failure_reason;
    private String id;
    private String imgcover;
    private String name;
    private String price;
    private String scale;
    private String score;
    private int status;
    private int type;
    private String uuid;
    private boolean free;
    private boolean unKnow;

    public String getFailure_reason() {
        return failure_reason;
    }

    public String getId() {
        return id;
    }

    public String getImgcover() {
        return imgcover;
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

    public int getStatus() {
        return status;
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
