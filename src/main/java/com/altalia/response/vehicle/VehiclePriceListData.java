/*
 * Serializable bean for a list of VehiclePriceData with an int type. setList replaces the whole
 * list while type keeps its value.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.List;

public class VehiclePriceListData implements Serializable {

    private List<VehiclePriceData> list;
    private int type;

    public List<VehiclePriceData> getList() {
        return list;
    }

    public void setList(List<VehiclePriceData> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }
}
