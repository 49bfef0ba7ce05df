/*
 * Two strings with getters and no setters; nothing here assigns them, so they stay null until
 * filled by reflection.
 */
package com.dradetia.car;

/**
 * One entry of the city list (city.json): the city name and its area code.
 */
public class CityBean {
    private String city;
    private String cityid;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }
}
