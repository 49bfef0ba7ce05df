package com.altalia.response.bean;

import java.io.Serializable;

public class PagerData implements Serializable {

    private String ts;

    public String getTs() {
        return ts;
    }
}
