package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceData implements Serializable {

    private String desc;
    private ArrayList<PriceTypeData> type;

    public String getDesc() {
        return desc;
    }

    public ArrayList<PriceTypeData> getType() {
        return type;
    }
}
