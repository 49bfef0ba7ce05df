/*
 * Wraps a list of ArticleDetailBean items. The getter returns the list itself, which is null when
 * none was set.
 */
package com.altalia.response.article;

import com.altalia.response.article.detail.ArticleDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeArticleData implements Serializable {

    private ArrayList<ArticleDetailBean> list;

    public ArrayList<ArticleDetailBean> getList() {
        return list;
    }
}
