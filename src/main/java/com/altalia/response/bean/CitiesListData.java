/*
 * Holds a list of CitiesData behind a plain getter and setter, with no other state.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class CitiesListData {
    private ArrayList<CitiesData> list;

    public ArrayList<CitiesData> getList() {
        return list;
    }

    public void setList(ArrayList<CitiesData> list) {
        this.list = list;
    }
}
