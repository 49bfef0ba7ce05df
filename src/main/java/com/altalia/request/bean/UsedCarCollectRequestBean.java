/*
 * Holds a string id and an int is_upper; id starts null, is_upper 0, and the setter takes any int.
 */
package com.altalia.request.bean;

public final class UsedCarCollectRequestBean {

    private String id;
    private int is_upper;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_upper() {
        return is_upper;
    }

    public void setIs_upper(int is_upper) {
        this.is_upper = is_upper;
    }
}
