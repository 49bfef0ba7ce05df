/*
 * One page of circles: a CircleData list added to what PagerData carries.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class CircleListData extends PagerData{
    private  ArrayList<CircleData> list;

    public ArrayList<CircleData> getList() {
        return list;
    }

    public void setList(ArrayList<CircleData> list) {
        this.list = list;
    }
}
