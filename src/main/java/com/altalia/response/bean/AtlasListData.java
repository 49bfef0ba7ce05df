package com.altalia.response.bean;

import java.io.Serializable;

public class AtlasListData implements Serializable {

    private String list;

    public String getList() {
        return list;
    }
}
