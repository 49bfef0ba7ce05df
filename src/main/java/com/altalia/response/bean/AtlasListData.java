/*
 * Wraps a list of AtlasData items and returns that list directly.
 */
package com.altalia.response.bean;

import java.util.ArrayList;
import java.io.Serializable;

public class AtlasListData implements Serializable {

    private ArrayList<AtlasData> list;

    public ArrayList<AtlasData> getList() {
        return list;
    }
}
