/*
 * One page of circle members plus a count; the list has a setter, but count has only a getter.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class CircleMembersListData extends PagerData{
    private ArrayList<CircleUsersData> list;
    private int count;

    public ArrayList<CircleUsersData> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public void setList(ArrayList<CircleUsersData> list) {
        this.list = list;
    }
}
