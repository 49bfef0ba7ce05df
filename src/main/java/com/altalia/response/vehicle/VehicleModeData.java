/*
 * Serializable bean for one vehicle model. It holds the brand, level, chassis, fuel and
 * transmission names, the agency id and name, people_num, poster and price as strings, plus int
 * codes for agency, price type and sale status and a float score. All of its fields are read-only.
 * VehicleEnquiryData carries one as its info, and VehicleRankModeData pairs one with a rank.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleModeData implements Serializable {

    private String agency_id;
    private String agency_name;
    private String brand_name;
    private String chassis_name;
    private String fuel_name;
    private String id;
    private int is_agency;
    private String level_name;
    private String name;
    private String people_num;
    private String poster;
    private String price;
    private int price_type;
    private String s_id;
    private int sale_status;
    /**
     * A float, so it can hold fractional scores; it reads 0.0 when it was never filled.
     */
    private float score;
    private String transmission_case_type;

    public String getAgency_id() {
        return agency_id;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getChassis_name() {
        return chassis_name;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public String getId() {
        return id;
    }

    public int getIs_agency() {
        return is_agency;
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

    public int getPrice_type() {
        return price_type;
    }

    public String getS_id() {
        return s_id;
    }

    public int getSale_status() {
        return sale_status;
    }

    public float getScore() {
        return score;
    }

    public String getTransmission_case_type() {
        return transmission_case_type;
    }
}
