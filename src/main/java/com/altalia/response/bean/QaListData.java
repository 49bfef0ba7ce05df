/*
 * Adds a list of QaData entries to the paging fields inherited from PagerData, through a plain
 * getter and setter.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public final class QaListData extends PagerData {

    private ArrayList<QaData> list;

    public ArrayList<QaData> getList() {
        return list;
    }

    public void setList(ArrayList<QaData> list) {
        this.list = list;
    }
}
