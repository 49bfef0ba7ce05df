/*
 * One row of a series-choice list, holding a view type, a series record and a brand id.
 */
package com.altalia.response.vehicle;

public class ChooseVehicleSeriesContentData {
    public static final int VEHICLE_SERIES_ADD_TYPE = 2;
    public static final int VEHICLE_SERIES_NORMAL_TYPE = 1;
    public int viewType;
    public VehicleSeriesData vehicleSeriesData;
    public String brandId;

}
