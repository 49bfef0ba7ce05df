/*
 * Pairs a type string with an ArticleValueBean value, forming one entry in the content lists held
 * by RvPostArticleData and ArticleDetailBean.
 */
package com.altalia.response.article;

import java.io.Serializable;

public class ArticleContentBean implements Serializable{
    String type;
    ArticleValueBean value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArticleValueBean getValue() {
        return value;
    }

    public void setValue(ArticleValueBean value) {
        this.value = value;
    }

}
