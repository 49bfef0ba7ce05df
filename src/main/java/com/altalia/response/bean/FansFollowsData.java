/*
 * A list of AuthorData entries plus a ts string, both read-only. The list is returned without
 * copying.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FansFollowsData implements Serializable {

    private ArrayList<AuthorData> list;
    private String ts;

    public ArrayList<AuthorData> getList() {
        return list;
    }

    public String getTs() {
        return ts;
    }
}
