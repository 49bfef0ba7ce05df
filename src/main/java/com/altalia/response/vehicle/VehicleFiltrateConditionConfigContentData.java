/*
 * One row of a filter-config screen, holding a view type and price, level or other-config data.
 */
package com.altalia.response.vehicle;

public class VehicleFiltrateConditionConfigContentData {
    /**
     * PRICE_TYPE is 0, the int default, so a new instance reads as the price type until viewType
     * is set.
     */
    public static final int VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE = 2;
    public static final int VEHICLE_FILTRATE_CONFIG_LEVEL_TYPE = 1;
    public static final int VEHICLE_FILTRATE_CONFIG_PRICE_TYPE = 0;
    public int viewType;
    public VehiclePriceListData vehiclePriceListData;
    public VehicleLevelListData vehicleLevelListData;
    public VehicleOtherConfigData vehicleOtherConfigData;
}
