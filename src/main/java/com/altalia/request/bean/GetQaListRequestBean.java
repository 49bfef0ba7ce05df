/*
 * Carries a query with two int page numbers, page and fromPage, each 0 until set, and getters to
 * read all three back.
 */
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

    public void setPage(int page) {
        this.page = page;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
