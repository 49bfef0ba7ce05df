/*
 * Holds a reply's text, image path, post_id and reply_id as Strings. Nothing here links the two
 * ids, and an id stays null until its setter runs.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class ReplyQaRequestBean implements Serializable {

    private String content;
    private String imgpath;
    private String post_id;
    private String reply_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }
}
