/*
 * Holds a user's profile and session data: identity, contact details, counters, sign-in state,
 * several URLs and the jwt. Almost every value is a String, even counts such as fans, follow and
 * post_num, so any numeric use needs parsing first. Only jwt has a setter; everything else is
 * read-only once the object exists.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class LoginData implements Serializable {

    private String auth_url;
    private String avatar;
    private String birthday;
    private String city;
    private String credit;
    private String credit_num;
    private String default_rv;
    private String default_rv_id;
    private String email;
    private String energy;
    private String fans;
    private String follow;
    private String integral_store_url;
    private String integral_url;
    /**
     * is_tel, is_wx and isrv are Strings, not booleans, so checks on them compare text.
     */
    private String is_tel;
    private String is_wx;
    private String isrv;
    /**
     * The only mutable field, so a new jwt can be stored without rebuilding the rest of the
     * record.
     */
    private String jwt;
    private String level;
    private String nickname;
    private String post_num;
    private String rv_brand;
    private String sex;
    private String signInContiunus;
    private String signInEnergy;
    /**
     * signInStatus is the one primitive int, so it reads 0 when absent rather than null.
     */
    private int signInStatus;
    private String tel;
    /**
     * A boxed Integer, unlike the other numeric-looking values. It can be null, and unboxing it
     * straight into an int would then throw a NullPointerException.
     */
    private Integer upload_time;
    private String user_id;

    public String getAuth_url() {
        return auth_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCredit() {
        return credit;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public String getDefault_rv() {
        return default_rv;
    }

    public String getDefault_rv_id() {
        return default_rv_id;
    }

    public String getEmail() {
        return email;
    }

    public String getEnergy() {
        return energy;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public String getIntegral_store_url() {
        return integral_store_url;
    }

    public String getIntegral_url() {
        return integral_url;
    }

    public String getIs_tel() {
        return is_tel;
    }

    public String getIs_wx() {
        return is_wx;
    }

    public String getIsrv() {
        return isrv;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPost_num() {
        return post_num;
    }

    public String getRv_brand() {
        return rv_brand;
    }

    public String getSex() {
        return sex;
    }

    public String getSignInContiunus() {
        return signInContiunus;
    }

    public String getSignInEnergy() {
        return signInEnergy;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public String getTel() {
        return tel;
    }

    public Integer getUpload_time() {
        return upload_time;
    }

    public String getUser_id() {
        return user_id;
    }
}
