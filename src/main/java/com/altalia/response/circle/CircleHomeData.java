/*
 * Holds three lists for a circle home screen, each behind a plain getter and setter pair, with no
 * logic linking one list to another.
 */
package com.altalia.response.circle;

import java.util.ArrayList;

public class CircleHomeData {
    /**
     * All three list fields start null and stay null until their setter runs, so a reader must
     * check for null before iterating.
     */
    private ArrayList<CircleData> pop_circle;
    private ArrayList<CircleTypeData> nav_circle;
    private ArrayList<CircleCardData> post_list;

    public ArrayList<CircleData> getPop_circle() {
        return pop_circle;
    }

    public void setPop_circle(ArrayList<CircleData> pop_circle) {
        this.pop_circle = pop_circle;
    }

    public ArrayList<CircleTypeData> getNav_circle() {
        return nav_circle;
    }

    public void setNav_circle(ArrayList<CircleTypeData> nav_circle) {
        this.nav_circle = nav_circle;
    }

    public ArrayList<CircleCardData> getPost_list() {
        return post_list;
    }

    public void setPost_list(ArrayList<CircleCardData> post_list) {
        this.post_list = post_list;
    }
}
