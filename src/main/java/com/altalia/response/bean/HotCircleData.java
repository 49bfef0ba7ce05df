/*
 * Carries a list of HotCircleBean entries on top of the fields inherited from CommonHead; the list
 * is null until setList runs.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class HotCircleData extends CommonHead {

    private ArrayList<HotCircleBean> list;

    public ArrayList<HotCircleBean> getList() {
        return list;
    }

    public void setList(ArrayList<HotCircleBean> list) {
        this.list = list;
    }
}
