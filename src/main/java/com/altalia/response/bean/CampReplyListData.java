/*
 * Pairs a reply list with a count. count is the only settable field, so it can change without the
 * list's size changing.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CampReplyListData implements Serializable {

    private int count;
    private ArrayList<CommentData> list;

    public int getCount() {
        return count;
    }

    public ArrayList<CommentData> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
