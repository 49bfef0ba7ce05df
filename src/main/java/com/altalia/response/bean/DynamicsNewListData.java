/*
 * A list of DynamicsNewData items together with a refresh_msg string, both exposed through getters
 * only.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DynamicsNewListData implements Serializable {

    private ArrayList<DynamicsNewData> list;
    private String refresh_msg;

    public ArrayList<DynamicsNewData> getList() {
        return list;
    }

    public String getRefresh_msg() {
        return refresh_msg;
    }
}
