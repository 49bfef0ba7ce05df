package com.altalia.response.article;

import ArticleWebBean.JumpData;

import java.io.Serializable;

public class ArticleWebBean implements Serializable {

    private String path;
    private JumpData query;

    public String getPath() {
        return path;
    }

    public JumpData getQuery() {
        return query;
    }
}
