/*
 * Holds a vehicle summary: name, poster, price, score and spec strings for chassis, fuel, level,
 * seating and transmission. Unlike most beans here, every field has a setter, so an instance can
 * be built field by field in code as well as filled from data.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class PrivateLetterVehicleData implements Serializable {

    private String chassis_name;
    private String fuel_name;
    private String id;
    private String level_name;
    private String name;
    /**
     * people_num is kept as a string, so no numeric range is checked and the value is stored
     * exactly as set.
     */
    private String people_num;
    private String poster;
    /**
     * price is also a string, and this class tests no marker values, unlike the price checks in
     * MsgPostData.
     */
    private String price;
    /**
     * score is the only numeric field and stays 0 until it is set.
     */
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

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChassis_name(String chassis_name) {
        this.chassis_name = chassis_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public void setTransmission_case_type(String transmission_case_type) {
        this.transmission_case_type = transmission_case_type;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
