/*
 * Pairs a price list with a level list behind getters and setters; both start out null.
 */
package com.altalia.response.vehicle;

public class VehicleConfigData {
    private VehiclePriceListData pricelist;
    private VehicleLevelListData levellist;
    /**
     * Getters return the held objects themselves, so changes made through them show up here.
     */
    public VehiclePriceListData getPricelist() {
        return pricelist;
    }

    public void setPricelist(VehiclePriceListData pricelist) {
        this.pricelist = pricelist;
    }

    public VehicleLevelListData getLevellist() {
        return levellist;
    }

    public void setLevellist(VehicleLevelListData levellist) {
        this.levellist = levellist;
    }
}
