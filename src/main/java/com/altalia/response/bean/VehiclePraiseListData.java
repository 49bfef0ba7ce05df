/*
 * Adds a summary object and a list to the paging fields and hasNextPage it inherits from
 * PagerData.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

/**
 * One page of praises of a vehicle, with the vehicle's praise summary.
 */
public class VehiclePraiseListData extends PagerData {

    private VehiclePraiseDetailData info;
    private ArrayList<VehiclePraiseData> list;

    public VehiclePraiseDetailData getInfo() {
        return info;
    }

    public ArrayList<VehiclePraiseData> getList() {
        return list;
    }
}
