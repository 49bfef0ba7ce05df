package com.altalia.response.bean;

import java.io.Serializable;

public class PriceTypeData implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
