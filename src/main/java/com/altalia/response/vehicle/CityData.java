/*
 * Serializable bean for one city entry, with name, id and letter as read-only strings.
 * DateTimePicker loads a list of these from city.json with Gson.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class CityData implements Serializable {

    private String city;
    private String cityid;
    private String letter;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getLetter() {
        return letter;
    }
}
