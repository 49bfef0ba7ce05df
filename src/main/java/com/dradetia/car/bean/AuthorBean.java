/*
 * Read-only author record nested in DiscussBean.user. isrv is an int and reads as 0 when never
 * set; the other three fields read as null.
 */
package com.dradetia.car.bean;

import java.io.Serializable;

public class AuthorBean implements Serializable {

    private String avatar;
    private String default_rv;
    private int isrv;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getDefault_rv() {
        return default_rv;
    }

    public int getIsrv() {
        return isrv;
    }

    public String getNickname() {
        return nickname;
    }
}
