/*
 * Models an author or user profile as plain fields with getters and setters, plus derived checks
 * for follow state, vehicle-owner flag and gender. Two static factories build an instance from a
 * stored UserDbData record or from LoginData. Each factory parses the string fan count, follow
 * count and sex into ints, and a field stays at its default 0 when the string is missing,
 * non-numeric or fails to parse. isFollowed recomputes its cached flag from is_follow on every
 * call, so is_follow is the value that decides the follow state.
 */
package com.altalia.response.bean;

import android.text.TextUtils;

import com.altalia.db.bean.UserDbData;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;

import java.io.Serializable;

/**
 * Description: 文章 作者 数据模型
 */

public final class AuthorData implements Serializable {
    private String id;
    private String nickname;
    private String avatar;
    private int sex; //性别  0保密  1男性  2女性
    private String level;  //用户等级
    private int fans_num;  //粉丝数
    private int follow_num; //关注数
    /**
     * isFollowed treats any positive code as followed, and isFollowedEach treats any code other
     * than 0 and 1 as mutual.
     */
    private int is_follow; //是否关注 1: 用户已经关注  2：用户已经互相关注
    private int iscancel; //是否注销
    private int isrv; //是否是车主 1:是

    private String default_rv_id;
    private String tel; //手机号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        // A null or empty nickname falls back to a placeholder string from the app resources, so
        // callers get display text; the raw field itself can still be null.
        if (TextUtils.isEmpty(nickname)) {
            return FangApp.getApp().getString(R.string.anonymous_str);
        } else {
            return nickname;
        }
    }

    public String getDefault_rv_id() {
        return default_rv_id;
    }

    public void setDefault_rv_id(String default_rv_id) {
        this.default_rv_id = default_rv_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIscancel() {
        return iscancel;
    }

    public void setIscancel(int iscancel) {
        this.iscancel = iscancel;
    }

    /**
     * 当前用户是否是车主
     *
     * @return true : 是车主
     */
    public boolean getIsrv() {
        // Only the code 1 counts; 0, 2 or any other value gives false.
        return isrv == 1;
    }

    /**
     * 设置是否是车主
     *
     * @param isrv 1:是车主  其它：否
     */
    public void setIsrv(int isrv) {
        this.isrv = isrv;
    }

    /**
     * 当前用户默认车主
     */
    private String default_rv;
    public String getDefault_rv() {
        return default_rv;
    }

    public void setDefault_rv(String default_rv) {
        this.default_rv = default_rv;
    }

    /**
     * 品牌名字
     */
    private String brand_name;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    //车型名字
    private String rv_type_name;

    public String getRv_type_name() {
        return rv_type_name;
    }

    public void setRv_type_name(String rv_type_name) {
        this.rv_type_name = rv_type_name;
    }

    /**
     * 是否已经关注
     */
    private boolean isFollowed;

    public boolean isFollowed() {
        // Recomputed on each call, so a value set through setIs_follow shows up here; any positive
        // code, including 2 for mutual follow, gives true.
        isFollowed = is_follow > 0;
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        // Writes 1, not 2, when following, so a mutual-follow code becomes a one-way follow after
        // calling this with true; false writes 0.
        is_follow = followed ? 1 : 0;
        isFollowed = followed;
    }

    /**
     * 是否互相关注
     */
    public boolean isFollowedEach() {
        return is_follow != 0 && is_follow != 1; //既不是未关注也不是单向关注
    }

    public boolean isWomen() {
        return this.sex == 2;
    }

    public static AuthorData transformAuthorData(UserDbData userDbData) {
        // Returns null rather than an empty author when there is no record.
        if (userDbData == null) {
            return null;
        }
        AuthorData authorData = new AuthorData();
        authorData.setId(userDbData.getUserId());
        authorData.setAvatar(userDbData.getAvatar());
        authorData.setNickname(userDbData.getNickName());
        Integer isrv = userDbData.getIsrv();
        // A null isrv in the record is treated as 0, which getIsrv reports as not an owner.
        if(isrv == null){
            isrv = 0;
        }
        authorData.setIsrv(isrv);
        authorData.setBrand_name(userDbData.getBrand_name());
        authorData.setRv_type_name(userDbData.getRv_type_name());

        String fansStr = userDbData.getFans();
        // isDigitsOnly accepts an empty string, so "" reaches parseInt, throws, and stores 0; a
        // digit string too large for int, such as 99999999999, also ends as 0. Strings with a sign
        // or other characters skip the block and leave fans_num at its default 0.
        if (fansStr != null && TextUtils.isDigitsOnly(fansStr)) {
            int fanNum = 0;
            try {
                fanNum = Integer.parseInt(fansStr);
            } catch (NumberFormatException e) {
            }
            authorData.setFans_num(fanNum);
        }

        String followStr = userDbData.getFollow();
        if (followStr != null && TextUtils.isDigitsOnly(followStr)) {
            int followNum = 0;
            try {
                followNum = Integer.parseInt(followStr);
            } catch (NumberFormatException e) {
            }
            authorData.setFollow_num(followNum);
        }

        String sexStr = userDbData.getSex();
        // Parsed like the counts: "2" sets sex to 2, which isWomen reports as true, and an
        // unparseable value sets or leaves 0.
        if (sexStr != null && TextUtils.isDigitsOnly(sexStr)) {
            int iSex = 0;
            try {
                iSex = Integer.parseInt(sexStr);
            } catch (NumberFormatException e) {
            }
            authorData.setSex(iSex);
        }
        return authorData;
    }

    /**
     * 将登录用户信息转换为 用户模型
     *
     * @param loginData 登录返回的用户信息
     */
    public static AuthorData transformAuthorData(LoginData loginData) {
        // Unlike the UserDbData overload, this one copies no vehicle fields, so isrv, brand_name
        // and rv_type_name stay at their defaults.
        if (loginData == null) {
            return null;
        }

        AuthorData authorData = new AuthorData();
        authorData.setId(loginData.getUser_id());
        authorData.setAvatar(loginData.getAvatar());
        authorData.setNickname(loginData.getNickname());

        String fansStr = loginData.getFans();
        // Fan count, follow count and sex are parsed exactly as in the UserDbData overload.
        if (fansStr != null && TextUtils.isDigitsOnly(fansStr)) {
            int fanNum = 0;
            try {
                fanNum = Integer.parseInt(fansStr);
            } catch (NumberFormatException e) {
            }
            authorData.setFans_num(fanNum);
        }

        String followStr = loginData.getFollow();
        if (followStr != null && TextUtils.isDigitsOnly(followStr)) {
            int followNum = 0;
            try {
                followNum = Integer.parseInt(followStr);
            } catch (NumberFormatException e) {
            }
            authorData.setFollow_num(followNum);
        }

        String sexStr = loginData.getSex();
        if (sexStr != null && TextUtils.isDigitsOnly(sexStr)) {
            int iSex = 0;
            try {
                iSex = Integer.parseInt(sexStr);
            } catch (NumberFormatException e) {
            }
            authorData.setSex(iSex);
        }
        return authorData;

    }

    public String getTel() {
        return tel;
    }
}
