/*
 * Pairs one search suggestion with a view-type code, one of the three constants here, so a list
 * can lay out brand, series and model rows differently.
 */
package com.altalia.response.vehicle;

public class VehicleSearchAssociateContentData {
    public int viewType;

    public static final int SEARCH_VEHICLE_BRAND_TYPE = 1;

    public static final int SEARCH_VEHICLE_SERIES_TYPE = 2;

    public static final int SEARCH_VEHICLE_MODE_TYPE = 3;

    public VehicleSearchData vehicleSearchData;

}
