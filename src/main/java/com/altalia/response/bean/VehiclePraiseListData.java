package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VehiclePraiseListData implements Serializable {

    private String info;
    private ArrayList<VehiclePraiseData> list;
    private int page;

    public String getInfo() {
        return info;
    }

    public ArrayList<VehiclePraiseData> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }
}
