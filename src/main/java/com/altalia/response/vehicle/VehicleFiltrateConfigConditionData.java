/*
 * Serializable filter-config payload: price and level lists plus two lists of other-config
 * records, each behind a plain getter and setter. Fields start null, and getters return the held
 * references themselves rather than copies.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.List;

public class VehicleFiltrateConfigConditionData implements Serializable{
    private VehiclePriceListData pricelist;
    private VehicleLevelListData levellist;
    /**
     * Both lists share the element type VehicleOtherConfigData, so only the field a record sits in
     * tells the two groups apart.
     */
    private List<VehicleOtherConfigData> voluntarilylist;
    private List<VehicleOtherConfigData> trailerlist;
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

    public List<VehicleOtherConfigData> getVoluntarilylist() {
        return voluntarilylist;
    }

    public void setVoluntarilylist(List<VehicleOtherConfigData> voluntarilylist) {
        this.voluntarilylist = voluntarilylist;
    }

    public List<VehicleOtherConfigData> getTrailerlist() {
        return trailerlist;
    }

    public void setTrailerlist(List<VehicleOtherConfigData> trailerlist) {
        this.trailerlist = trailerlist;
    }

}
