/*
 * Groups a list of PkgNavigationData entries, a list of PkgAdvObjData entries and a title string.
 * Each has a plain getter and setter and is null until set.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class PkgNavigationListData {

    private ArrayList<PkgNavigationData> list;
    /**
     * Independent of list; neither getter merges or filters the two lists.
     */
    private ArrayList<PkgAdvObjData> advObjects;
    /**
     * 頂部導航 標題
     */
    private String title;

    public ArrayList<PkgNavigationData> getList() {
        return list;
    }

    public void setList(ArrayList<PkgNavigationData> list) {
        this.list = list;
    }

    public ArrayList<PkgAdvObjData> getAdvObjects() {
        return advObjects;
    }

    public void setAdvObjects(ArrayList<PkgAdvObjData> advObjects) {
        this.advObjects = advObjects;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
