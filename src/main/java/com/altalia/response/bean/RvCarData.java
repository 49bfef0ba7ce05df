/*
 * Declares a vehicle record's fields, from agency and brand ids to price and passenger count, with
 * no accessors or behaviour.
 */
package com.altalia.response.bean;

public class RvCarData {

    private String id;
    private String agency_id;
    private String brand_id;
    private String title;
    private String logo;
    private String img_cover;
    private String price;
    private int transmission_case;
    private String driver_license_class;
    private int adult_passengers;
    // 动力形式
    private String actuation;
}
