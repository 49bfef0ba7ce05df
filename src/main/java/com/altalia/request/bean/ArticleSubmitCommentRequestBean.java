/*
 * Carries comment content for the item id plus a parent_id; both ids are ints and stay 0 if unset.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class ArticleSubmitCommentRequestBean implements Serializable {

    private String content;
    private int id;
    private int parent_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
