/*
 * Collects profile changes as Strings: avatar, birthday, city, nickname and sex. A field whose
 * setter is never called stays null, and birthday and sex are not parsed or checked here.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class UpdatePersonalInfoRequestBean implements Serializable {

    private String avatar;
    private String birthday;
    private String city;
    private String nickname;
    private String sex;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
