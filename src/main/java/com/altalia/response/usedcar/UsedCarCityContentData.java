/*
 * Serializable row for a location list, with four view-type constants, text fields and an optional
 * CityData, all public and set by callers.
 */
package com.altalia.response.usedcar;

import com.altalia.response.vehicle.CityData;

import java.io.Serializable;

public class UsedCarCityContentData implements Serializable {

    public static final int USED_CAR_LOCATION_COUNTRY_TYPE = 1;
    public static final int USED_CAR_LOCATION_LETTER_TYPE = 2;
    public static final int USED_CAR_LOCATION_CITY_TYPE = 3;
    public static final int USED_CAR_LOCATION_PROVINCE_TYPE = 4;

    /**
     * Starts at 0, which matches none of the constants 1 to 4, so an unassigned row fits no type.
     */
    public int viewType;
    public String content;
    public String letter;
    public CityData cityData;
}
