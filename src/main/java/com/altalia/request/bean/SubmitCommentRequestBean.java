/*
 * Holds a comment submission: the content plus up to six ids (article_id, c_id, id, parent_id,
 * post_id, reply_id), all Strings. Every field starts null and changes only through its setter, so
 * a caller fills in just the ids that apply and the rest stay null.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class SubmitCommentRequestBean implements Serializable {

    private String article_id;
    private String c_id;
    private String content;
    private String id;
    private String parent_id;
    private String post_id;
    private String reply_id;

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }
}
