/*
 * Holds four read-only strings: title, total, type and query. Because total and type stay strings,
 * no numeric check or arithmetic is done on them here.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class UserDetailNavData implements Serializable {

    private String query;
    private String title;
    private String total;
    private String type;

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }
}
