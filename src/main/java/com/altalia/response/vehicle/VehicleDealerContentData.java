/*
 * One row of a dealer screen list, holding a view type, a mode list, a news record, a dealer id
 * and a position.
 */
package com.altalia.response.vehicle;

import java.util.ArrayList;

public class VehicleDealerContentData {
    /**
     * The constants 1 to 6 are distinct; a new instance's viewType of 0 equals none of them.
     */
    public static final int VEHICLE_DEALER_SOLD_TITLE = 1;
    public static final int VEHICLE_DEALER_SOLD_DATA = 2;
    public static final int VEHICLE_DEALER_SOLD_MORE = 3;
    public static final int VEHICLE_DEALER_HOT_NEWS_TITLE = 4;
    public static final int VEHICLE_DEALER_HOT_NEWS_DATA = 5;
    public static final int VEHICLE_DEALER_HOT_NEWS_MORE = 6;
    public int viewType;
    public ArrayList<VehicleModeData> vehicleModeDataList;
    public VehicleDealerNewsData dealerNewsData;
    public String dealerId;
    public int position;
}
