package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleLevelData implements Serializable {

    private String title;
    private Object value;
    private boolean choose;

    public String getTitle() {
        return title;
    }

    public Object getValue() {
        return value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
