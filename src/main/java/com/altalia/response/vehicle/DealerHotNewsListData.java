/*
 * Wraps a list of dealer news records behind a getter and setter; the list is null until it is
 * set.
 */
package com.altalia.response.vehicle;

import java.util.ArrayList;

public class DealerHotNewsListData {
    private ArrayList<VehicleDealerNewsData> list;

    public ArrayList<VehicleDealerNewsData> getList() {
        return list;
    }

    public void setList(ArrayList<VehicleDealerNewsData> list) {
        this.list = list;
    }
}
