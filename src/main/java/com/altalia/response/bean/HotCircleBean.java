/*
 * One entry with id, logo and title Strings, all read-only through getters.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class HotCircleBean implements Serializable {

    private String id;
    private String logo;
    private String title;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }
}
