package com.altalia.response.bean;

import java.io.Serializable;
import java.util.List;

public class PrivateLetterListData implements Serializable {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
