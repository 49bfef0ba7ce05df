/*
 * Holds a list of DynamicsData items and a ts string, both read-only. The list getter returns the
 * stored list.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DynamicsListData implements Serializable {

    private ArrayList<DynamicsData> list;
    private String ts;

    public ArrayList<DynamicsData> getList() {
        return list;
    }

    public String getTs() {
        return ts;
    }
}
