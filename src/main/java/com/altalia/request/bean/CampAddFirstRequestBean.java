/*
 * Carries the data for adding a camp: country, province and city, coordinates as lat and lng
 * Strings, and an int type.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CampAddFirstRequestBean implements Serializable {

    private String city;
    private String country;
    private String lat;
    private String lng;
    private String province;
    /**
     * type is 0 until setType is called.
     */
    private int type;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setType(int type) {
        this.type = type;
    }
}
