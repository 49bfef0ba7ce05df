/*
 * Holds a list of QaSimpleData with a ts string. Unlike the PagerData subclasses, it has no page
 * numbers and no hasNextPage.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QaSimpleListData implements Serializable {

    private ArrayList<QaSimpleData> list;
    private String ts;

    public ArrayList<QaSimpleData> getList() {
        return list;
    }

    public String getTs() {
        return ts;
    }
}
