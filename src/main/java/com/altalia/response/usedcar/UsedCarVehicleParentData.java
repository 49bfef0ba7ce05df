/*
 * Pairs one UsedCarAgencyData with a list of UsedCarVehicleData. Both start as null until their
 * setters run. The getters return the stored references, so changes made through them affect this
 * object.
 */
package com.altalia.response.usedcar;

import java.util.ArrayList;

public class UsedCarVehicleParentData {
    private UsedCarAgencyData agency;
    private ArrayList<UsedCarVehicleData> list;

    public UsedCarAgencyData getAgency() {
        return agency;
    }

    public void setAgency(UsedCarAgencyData agency) {
        this.agency = agency;
    }

    public ArrayList<UsedCarVehicleData> getList() {
        return list;
    }

    public void setList(ArrayList<UsedCarVehicleData> list) {
        this.list = list;
    }
}
