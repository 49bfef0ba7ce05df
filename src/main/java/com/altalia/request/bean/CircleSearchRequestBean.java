/*
 * Carries a circle search: the circle id, the search text and an int page that starts at 0, each
 * with a getter and a setter.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CircleSearchRequestBean implements Serializable {

    private String id;
    private int page;
    private String search;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
