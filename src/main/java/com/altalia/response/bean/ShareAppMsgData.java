/*
 * Holds the four read-only strings of a share message: title, desc, imgUrl and link. None of them
 * is checked for being empty or well formed.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class ShareAppMsgData implements Serializable {

    private String desc;
    private String imgUrl;
    private String link;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
