/*
 * Adds a list of QaReplyContentData replies to the paging fields inherited from PagerData, exposed
 * through a plain getter and setter.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public final class QaReplyListData extends PagerData {

    private ArrayList<QaReplyContentData> list;

    public ArrayList<QaReplyContentData> getList() {
        return list;
    }

    public void setList(ArrayList<QaReplyContentData> list) {
        this.list = list;
    }
}
