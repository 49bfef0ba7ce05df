/*
 * Adds a list of MsgData entries to the paging fields inherited from PagerData, through a plain
 * getter and setter.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public final class MsgListData extends PagerData {

    private ArrayList<MsgData> list;

    public ArrayList<MsgData> getList() {
        return list;
    }

    public void setList(ArrayList<MsgData> list) {
        this.list = list;
    }
}
