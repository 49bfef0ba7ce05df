/*
 * Carries a reply on camp c_id: the text, an imgpath, the reply_id it answers and a float score,
 * all with setters only.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CampDetailsCommentReplyRequestBean implements Serializable {

    private String c_id;
    private String content;
    private String imgpath;
    private String reply_id;
    /**
     * A float, so part scores such as 3.5 fit; it is 0.0 until set.
     */
    private float score;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
