/*
 * Serializable bean for a dealer's full record. It holds contact and sale numbers, address,
 * coordinates, logo, poster, price, website, description and share content, plus int codes for
 * all-consult and recommend and a boolean for collect. Every value is read-only except check,
 * which starts false and is the only one code can change after the object is filled.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.ShareContentData;

import java.io.Serializable;

public class VehicleDealerInfoData implements Serializable {

    private String address;
    private String consult_tel;
    private String describe;
    private String id;
    private int is_all_consult;
    /**
     * Read through getIs_collect rather than through an is-prefixed getter, unlike check below.
     */
    private boolean is_collect;
    private int is_recommend;
    /**
     * lat and lng are held as strings, so a caller must parse them before any numeric use.
     */
    private String lat;
    private String lng;
    private String logo;
    private String major;
    private String name;
    private String poster;
    private String price;
    private String sale_tel;
    private String website;
    private ShareContentData wechat_share;
    private boolean check;

    public String getAddress() {
        return address;
    }

    public String getConsult_tel() {
        return consult_tel;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public int getIs_all_consult() {
        return is_all_consult;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo() {
        return logo;
    }

    public String getMajor() {
        return major;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_tel() {
        return sale_tel;
    }

    public String getWebsite() {
        return website;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
