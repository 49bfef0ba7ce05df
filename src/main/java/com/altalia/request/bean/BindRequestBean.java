/*
 * Holds eight string fields, each reached through a plain getter and setter with no validation,
 * defaulting or copying, so a caller fills the instance and reads it back as one value. The class
 * is final and extends nothing, unlike the paging request beans in this package.
 */
package com.altalia.request.bean;

public final class BindRequestBean {
    private String tel;
    private String nickname;
    private String avatar;
    private String unionid;
    /**
     * Accessor names keep the underscores, giving getTel_code and getDevice_tokens, while
     * getMsgvalicode only capitalizes its first letter.
     */
    private String tel_code;
    private String msgvalicode;
    private String token;
    private String device_tokens;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getMsgvalicode() {
        return msgvalicode;
    }

    public void setMsgvalicode(String msgvalicode) {
        this.msgvalicode = msgvalicode;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getTel_code() {
        return tel_code;
    }

    public void setTel_code(String tel_code) {
        this.tel_code = tel_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevice_tokens() {
        return device_tokens;
    }

    public void setDevice_tokens(String device_tokens) {
        this.device_tokens = device_tokens;
    }
}
