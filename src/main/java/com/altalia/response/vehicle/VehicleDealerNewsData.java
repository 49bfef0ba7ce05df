package com.altalia.response.vehicle;

import VehicleDealerNewsData.NewsData;
import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

public class VehicleDealerNewsData implements Serializable {

    private String article;
    private AuthorData author;
    private NewsData news;
    private String type;

    public String getArticle() {
        return article;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public NewsData getNews() {
        return news;
    }

    public String getType() {
        return type;
    }
}
