/*
 * Carries a camp's details keyed by a String id: name, address, telephone, website, scale,
 * introduction, opening date and time, prices, services, images and a score, all with setters
 * only.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CampAddSecondRequestBean implements Serializable {

    private String scale;
    private String address;
    private String feature_service;
    private String id;
    /**
     * All images go in one String; nothing here splits or checks it.
     */
    private String imgs;
    private String introduce;
    private String name;
    /**
     * Opening date and time are free Strings, with no format enforced here.
     */
    private String open_date;
    private String open_time;
    private String price;
    /**
     * price and price_type are both Strings, so amounts are not parsed or checked here.
     */
    private String price_type;
    /**
     * The only int field: 0 until set, while every String field starts null.
     */
    private int score;
    private String service;
    private String telephone;
    private String website;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFeature_service(String feature_service) {
        this.feature_service = feature_service;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
