/*
 * Wraps a list of LabelsBean entries; getList returns the stored reference itself, which is null
 * until it is set.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public final class LabelsListData {

    private ArrayList<LabelsBean> list;

    public ArrayList<LabelsBean> getList() {
        return list;
    }

    public void setList(ArrayList<LabelsBean> list) {
        this.list = list;
    }
}
