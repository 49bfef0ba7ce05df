/*
 * Collects a vehicle's review summary: the total count, a VehiclePraiseShowData block and a list
 * of VehiclePraiseData reviews, with two derived methods that read count.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VehiclePraiseDetailData implements Serializable {
    private String rv_id;
    private String id;
    private int count;
    private VehiclePraiseShowData show;
    private ArrayList<VehiclePraiseData> lists;

    public String getRv_id() {
        return rv_id;
    }

    public void setRv_id(String rv_id) {
        this.rv_id = rv_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    /**
     * Count 0 gives a fixed label; count 5 gives "5" followed by a suffix label.
     */
    public String getCountDes() {
        return getCount() == 0 ? "真实车主评分" : getCount() + "位车主已评分";
    }

    public void setCount(int count) {
        this.count = count;
    }

    public VehiclePraiseShowData getShow() {
        return show;
    }

    public void setShow(VehiclePraiseShowData show) {
        this.show = show;
    }

    public ArrayList<VehiclePraiseData> getLists() {
        return lists;
    }

    public void setLists(ArrayList<VehiclePraiseData> lists) {
        this.lists = lists;
    }

    /**
     * True only above 2: count 3 shows the button, count 2 does not; lists is not consulted.
     */
    public boolean canShowMorePraiseButton() {
        return count > 2;
    }
}
