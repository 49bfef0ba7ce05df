/*
 * Carries a home query: fromPage, query and page, which is a String here; type has a getter but no
 * setter, so in this class it reads null.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class HomeInfoRequestBean implements Serializable {

    private int fromPage;
    private String page;
    private String query;
    private String type;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getType() {
        return type;
    }
}
