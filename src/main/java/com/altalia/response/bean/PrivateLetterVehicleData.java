package com.altalia.response.bean;

import java.io.Serializable;

public class PrivateLetterVehicleData implements Serializable {

    private String chassis_name;
    private String fuel_name;
    private String id;
    private String level_name;
    private String name;
    private String people_num;
    private String poster;
    private String price;
    private float score;
    private String transmission_case_type;

    public String getChassis_name() {
        return chassis_name;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public String getId() {
        return id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getName() {
        return name;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getPoster() {
        return poster;
    }

    public String getPrice() {
        return price;
    }

    public float getScore() {
        return score;
    }

    public String getTransmission_case_type() {
        return transmission_case_type;
    }
}
