/*
 * One filter-condition entry, holding title, value and key strings, a view type, and optional
 * brand, level and price records.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleConditionData implements Serializable {
    /**
     * The five constants are the distinct values 1 to 5; viewType defaults to 0, which matches
     * none of them until it is set.
     */
    public static final int VEHICLE_FILTRATE_BRAND_TYPE = 2;
    public static final int VEHICLE_FILTRATE_LEVEL_TYPE = 1;
    public static final int VEHICLE_FILTRATE_OTHER_TYPE = 5;
    public static final int VEHICLE_FILTRATE_PRICE_TYPE = 3;
    public static final int VEHICLE_FILTRATE_SORT_TYPE = 4;
    public String title,value,key;
    public VehicleBrandItemValue vehicleBrandItemValue;
    public VehicleLevelData vehicleLevelData;
    public VehiclePriceData vehiclePriceData;
    public int viewType;

}
