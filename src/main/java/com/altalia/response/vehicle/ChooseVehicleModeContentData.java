/*
 * One row of a mode-choice list, holding a mode record plus a view type, ids, a selection flag and
 * a position.
 */
package com.altalia.response.vehicle;

public class ChooseVehicleModeContentData {
    /**
     * The two constants are 1 and 2, so a new instance's viewType of 0 matches neither until it is
     * assigned.
     */
    public static final int VEHICLE_MODE_PL_TYPE = 2;
    public static final int VEHICLE_MODE_NORMAL_TYPE = 1;
    public VehicleModeData modeData;
    public int viewType;
    public String brandId, seriesId, fromWhere;
    public boolean isSelected;
    public int position;
}
