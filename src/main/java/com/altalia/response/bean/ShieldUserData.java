package com.altalia.response.bean;

import java.io.Serializable;

public class ShieldUserData implements Serializable {

    private String avatar;
    private int id;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
