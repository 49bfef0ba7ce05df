/*
 * Wraps a list of UsedCarVehicleData. The getter returns the same stored list, which is null until
 * set.
 */
package com.altalia.response.usedcar;

import java.util.ArrayList;

public class UsedCarVehicleListData {
    private ArrayList<UsedCarVehicleData> list;

    public ArrayList<UsedCarVehicleData> getList() {
        return list;
    }

    public void setList(ArrayList<UsedCarVehicleData> list) {
        this.list = list;
    }
}
