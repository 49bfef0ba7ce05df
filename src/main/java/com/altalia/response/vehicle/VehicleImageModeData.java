/*
 * One row of an image-mode picker, holding a view type, a title, a mode record and a selection
 * flag.
 */
package com.altalia.response.vehicle;

public class VehicleImageModeData {
    public static final int IMAGE_MODE_ALL_TYPE = 1;
    public static final int IMAGE_MODE_TYPE = 2;
    public int viewType;
    public String title;
    public VehicleModeData vehicleModeData;
    public boolean isSelect;
}
