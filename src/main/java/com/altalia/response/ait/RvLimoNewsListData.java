/*
 * Extends PagerData with one page of RvLimoNewsData items; list stays null until setList is
 * called.
 */
package com.altalia.response.ait;

import com.altalia.response.bean.PagerData;

import java.util.ArrayList;

public class RvLimoNewsListData extends PagerData {

    private ArrayList<RvLimoNewsData> list;

    public ArrayList<RvLimoNewsData> getList() {
        return list;
    }

    public void setList(ArrayList<RvLimoNewsData> list) {
        this.list = list;
    }
}
