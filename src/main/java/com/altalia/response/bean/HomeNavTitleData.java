/*
 * Describes one entry by alias, title, type, query and an int tips. Only title and query can be
 * changed after the object exists; alias, tips and type are read-only.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class HomeNavTitleData implements Serializable {

    private String alias;
    private String query;
    private int tips;
    private String title;
    private String type;

    public String getAlias() {
        return alias;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }
}
