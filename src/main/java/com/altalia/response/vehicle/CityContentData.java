/*
 * One city-list row, holding a view type, a city record and a letter string.
 */
package com.altalia.response.vehicle;

public class CityContentData {
    public static final int CITY_DATA_TYPE = 2;
    public static final int CITY_LETTER_TYPE = 1;
    public int viewType;
    public CityData cityData;
    public String letter;
}
