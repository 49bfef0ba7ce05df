/*
 * Carries a correction for the camp c_id: its content text and an imgpath, all Strings with
 * setters only.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CampErrorCorrectionRequestBean implements Serializable {

    private String imgpath;
    private String c_id;
    private String content;

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
