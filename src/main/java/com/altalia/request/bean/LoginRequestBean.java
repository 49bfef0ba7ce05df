/*
 * Extends GetCodeRequestBean with string fields and an int loginType, each behind a plain getter
 * and setter. The class never checks that the fields a caller fills suit the chosen loginType, and
 * it is final, so it cannot be extended further.
 */
package com.altalia.request.bean;

public final class LoginRequestBean extends GetCodeRequestBean {
    /**
     * These are plain ints; setLoginType accepts any value, and a new instance has loginType 0,
     * which equals none of the three.
     */
    public static final int LOGIN_BY_PASSWORD = 1;
    public static final int LOGIN_BY_CODE = 2;
    public static final int LOGIN_BY_WEIXIN = 3;

    private String passwd;
    private String tel_code;
    private String unionid;
    private String nickname;
    private String avatar;
    private int loginType;
    /**
     * device_tokens and tel_code share names with fields in BindRequestBean, but the two classes
     * are unrelated types.
     */
    private String device_tokens;

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getTel_code() {
        return tel_code;
    }

    public void setTel_code(String tel_code) {
        this.tel_code = tel_code;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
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

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getDevice_tokens() {
        return device_tokens;
    }

    public void setDevice_tokens(String device_tokens) {
        this.device_tokens = device_tokens;
    }
}
