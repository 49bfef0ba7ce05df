/*
 * Wraps one list of PkgNavigationData entries, read and replaced through a single get/set pair.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class TopicListData {
    private ArrayList<PkgNavigationData> list;

    public ArrayList<PkgNavigationData> getList() {
        return list;
    }

    public void setList(ArrayList<PkgNavigationData> list) {
        this.list = list;
    }
}
