/*
 * Image payload that pairs a list of image-list records with a list of mode records. Each list has
 * a getter and setter and is null until set.
 */
package com.altalia.response.vehicle;

import java.util.ArrayList;

public class VehicleImageContentData {
    private ArrayList<VehicleImageListData> list;
    private ArrayList<VehicleModeData> rv_list;
    public ArrayList<VehicleImageListData> getList() {
        return list;
    }

    public void setList(ArrayList<VehicleImageListData> list) {
        this.list = list;
    }

    public ArrayList<VehicleModeData> getRv_list() {
        return rv_list;
    }

    public void setRv_list(ArrayList<VehicleModeData> rv_list) {
        this.rv_list = rv_list;
    }
}
