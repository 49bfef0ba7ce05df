/*
 * Wraps a circle detail response: the circle itself, a navigation list of UserDetailNavData and a
 * list of CircleTopData entries, each behind a plain getter and setter; each field stays null
 * until set.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

/**
 * 圈子详情实体类
 */

public class CircleDetail {
    private CircleData detail;
    private ArrayList<UserDetailNavData> nav;
    private  ArrayList<CircleTopData> top_list;

    public CircleData getDetail() {
        return detail;
    }

    public void setDetail(CircleData detail) {
        this.detail = detail;
    }

    public ArrayList<UserDetailNavData> getNav() {
        return nav;
    }

    public void setNav(ArrayList<UserDetailNavData> nav) {
        this.nav = nav;
    }

    public ArrayList<CircleTopData> getTop_list() {
        return top_list;
    }

    public void setTop_list(ArrayList<CircleTopData> top_list) {
        this.top_list = top_list;
    }
}
