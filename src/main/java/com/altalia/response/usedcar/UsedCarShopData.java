/*
 * Holds a read-only shop record: names, logo, license, address and image strings, a contact
 * number, an int type, uid and up_num, plus an AuthorData user and ShareContentData.
 */
package com.altalia.response.usedcar;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.ShareContentData;

import java.io.Serializable;

public class UsedCarShopData implements Serializable {

    /**
     * contact_tel is a plain string with no format check, so callers must handle empty or
     * malformed values themselves.
     */
    private String contact_tel;
    /**
     * id and uid are separate fields. Nothing here ties them to each other or to the user object.
     */
    private String id;
    private String license;
    private String logo;
    private String name;
    private String shorter_name;
    private String store_address;
    private String store_img;
    private int type;
    private String uid;
    /**
     * up_num is a count held as a string, so it is neither summed nor compared here.
     */
    private String up_num;
    private AuthorData user;
    private ShareContentData wechat_share;

    public String getContact_tel() {
        return contact_tel;
    }

    public String getId() {
        return id;
    }

    public String getLicense() {
        return license;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getShorter_name() {
        return shorter_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_img() {
        return store_img;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUp_num() {
        return up_num;
    }

    public AuthorData getUser() {
        return user;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }
}
