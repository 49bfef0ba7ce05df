/*
 * Holds a list of CircleSearchTypeBean entries behind a plain getter and setter, with no paging
 * fields.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class CircleSearchTypeListData {
    private ArrayList<CircleSearchTypeBean> list;

    public ArrayList<CircleSearchTypeBean> getList() {
        return list;
    }

    public void setList(ArrayList<CircleSearchTypeBean> list) {
        this.list = list;
    }
}
