/*
 * Serializable bean for a page of comments: a CommentData list and a total held as a string. Only
 * total has a setter, so the shown count can be replaced while the list is left unchanged.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.CommentData;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleCommentData implements Serializable {

    private ArrayList<CommentData> list;
    private String total;

    public ArrayList<CommentData> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
