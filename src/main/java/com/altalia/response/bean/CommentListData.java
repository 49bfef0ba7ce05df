/*
 * A list of CommentData entries with a total. Only total has a setter, so it can be adjusted
 * independently of the list's size.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentListData implements Serializable {

    private ArrayList<CommentData> list;
    private int total;

    public ArrayList<CommentData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
