/*
 * Holds a province list of strings and a city list of CityData. The two lists are separate, and
 * nothing here links a city to its province.
 */
package com.altalia.response.usedcar;

import com.altalia.response.vehicle.CityData;

import java.util.ArrayList;
import java.util.List;
import java.io.Serializable;

public class UsedCarCityData implements Serializable {

    private List<String> province;
    private ArrayList<CityData> city;

    public List<String> getProvince() {
        return province;
    }

    public ArrayList<CityData> getCity() {
        return city;
    }
}
