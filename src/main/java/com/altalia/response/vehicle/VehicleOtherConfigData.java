/*
 * Serializable bean for a titled group of VehicleConfigValue options with int choice and type
 * codes. Only the option list can be replaced, through setList, and each option keeps its own
 * choose flag.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.List;

public class VehicleOtherConfigData implements Serializable {

    private int choice;
    private List<VehicleConfigValue> list;
    private String title;
    private int type;

    public int getChoice() {
        return choice;
    }

    public List<VehicleConfigValue> getList() {
        return list;
    }

    public void setList(List<VehicleConfigValue> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
