/*
 * Carries feedback text, an imgpath and a type, all Strings with setters only, so any left unset
 * stay null.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class FeedBackRequestBean implements Serializable {

    private String content;
    private String imgpath;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setType(String type) {
        this.type = type;
    }
}
