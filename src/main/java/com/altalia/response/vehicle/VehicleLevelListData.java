/*
 * Serializable bean for a list of VehicleLevelData with an int type. setList replaces the whole
 * list while type keeps its value.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.List;

public class VehicleLevelListData implements Serializable {

    private List<VehicleLevelData> list;
    private int type;

    public List<VehicleLevelData> getList() {
        return list;
    }

    public void setList(List<VehicleLevelData> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }
}
