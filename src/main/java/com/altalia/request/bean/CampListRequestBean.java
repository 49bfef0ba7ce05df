/*
 * Carries a camp list query: position as lat and lng Strings, an int distance, a sort and an int
 * type, each with a getter and a setter.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CampListRequestBean implements Serializable {

    private int distance;
    private String lat;
    private String lng;
    /**
     * page and search have getters but no setters in this class, so here they read null.
     */
    private String page;
    private String search;
    private String sort;
    private int type;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPage() {
        return page;
    }

    public String getSearch() {
        return search;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
