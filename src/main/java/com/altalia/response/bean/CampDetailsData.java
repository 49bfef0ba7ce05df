/*
 * Read-only record of one camp. It covers identity (id, uuid, coding, name), location (address,
 * lat, lng, distance), price, score and scale, services, nearby camps, replies and share content.
 * Every field has a getter and none has a setter.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CampDetailsData implements Serializable {

    private String address;
    private AuthorData author;
    private String coding;
    private String created_at;
    /**
     * distance is an int while lat and lng are Strings. A distance that was never set reads as 0.
     */
    private int distance;
    private String id;
    private int imgcount;
    private String imgcover;
    private String introduce;
    private String lat;
    private String lng;
    private String name;
    private ArrayList<CampNearbyData> nearlist;
    private String open_time;
    /**
     * price is a raw String here. This class has no isFree or isUnKnow helper, unlike CampInfoData
     * and CampNearbyData, so callers compare the "-1" and "-2" markers themselves.
     */
    private String price;
    private CampReplyListData replylist;
    private String scale;
    private float score;
    private ArrayList<CampServiceData> service;
    private String telephone;
    private int type;
    private String uuid;
    private String website;
    private ShareContentData wechat_share;
    /**
     * Read through isCollect. It is a primitive, so it is false when never set.
     */
    private boolean collect;

    public String getAddress() {
        return address;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public String getCoding() {
        return coding;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public int getImgcount() {
        return imgcount;
    }

    public String getImgcover() {
        return imgcover;
    }

    public String getIntroduce() {
        return introduce;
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

    /**
     * The collection getters return the stored lists themselves. Adding to or clearing them
     * changes this record, and each may be null.
     */
    public ArrayList<CampNearbyData> getNearlist() {
        return nearlist;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getPrice() {
        return price;
    }

    public CampReplyListData getReplylist() {
        return replylist;
    }

    public String getScale() {
        return scale;
    }

    public float getScore() {
        return score;
    }

    public ArrayList<CampServiceData> getService() {
        return service;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWebsite() {
        return website;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public boolean isCollect() {
        return collect;
    }
}
