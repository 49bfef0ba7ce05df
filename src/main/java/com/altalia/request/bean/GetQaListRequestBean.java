package com.altalia.request.bean;

import java.io.Serializable;

public class GetQaListRequestBean implements Serializable {

    private int fromPage;
    private int page;
    private String query;

    public int getFromPage() {
        return fromPage;
    }

    public int getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }
}
