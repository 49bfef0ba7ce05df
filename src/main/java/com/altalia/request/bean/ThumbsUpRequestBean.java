/*
 * Carries an article_id and an id as Strings for a like request. Both start null.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class ThumbsUpRequestBean implements Serializable {

    private String article_id;
    private String id;

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
