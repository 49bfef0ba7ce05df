/*
 * Row model for a used-car home list whose viewType takes one of four constants; the row carries a
 * shop list, a vehicle entry and first-item padding settings, all public.
 */
package com.altalia.response.usedcar;

import java.util.ArrayList;

public class UsedCarHomeContentData {

    public static final int USED_CAR_HOME_TITLE_TYPE = 0;
    public static final int USED_CAR_HOME_SHOP_TYPE = 1;
    public static final int USED_CAR_HOME_VEHICLE_TYPE = 2;
    public static final int USED_CAR_SHOP_DETAIL_TILE_TYPE = 3;

    /**
     * Defaults to 0, equal to USED_CAR_HOME_TITLE_TYPE, so an unassigned row holds the title-type
     * value.
     */
    public int viewType;
    public boolean canMakeFirstItemTopPadding;
    public int firstItemTopPaddingValue;
    public ArrayList<UsedCarShopData> shop;
    public UsedCarVehicleData vehicleData;
}
