package com.altalia.response.vehicle;

import TabLayout.Tab;

import java.io.Serializable;

public class VehicleRankMenuData implements Serializable {

    private String level;
    private Tab name;

    public String getLevel() {
        return level;
    }

    public Tab getName() {
        return name;
    }
}
