/*
 * Holds one owner review of a vehicle: ids, purchase city, date and price, satisfied and
 * dissatisfied text, photos, timestamps, a float rating, the reviewing user, plus navigation and
 * auth_url strings. All values are stored as given; dates and prices stay strings with no parsing,
 * so formatting or arithmetic is left to callers. It is Serializable and is held in lists by
 * VehiclePraiseDetailData.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class VehiclePraiseData implements Serializable {
    private String rv_id;
    private String id;
    private String buy_city;
    private String buy_at;
    private String buy_price;
    private String satisfied;
    private String dissatisfied;
    /**
     * Declared with the brackets after the name, which is the same String[] type the accessors
     * use.
     */
    private String photos [];
    private String created_at;
    private String updated_at;
    /**
     * Float rating passed through unchanged; no range is enforced here.
     */
    private float praise;
    /**
     * Reuses AuthorData, the same author type used by the comment and user detail beans.
     */
    private AuthorData user;
    private String navigation;
    private String auth_url;

    public String getRv_id() {
        return rv_id;
    }

    public void setRv_id(String rv_id) {
        this.rv_id = rv_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuy_city() {
        return buy_city;
    }

    public void setBuy_city(String buy_city) {
        this.buy_city = buy_city;
    }

    public String getBuy_at() {
        return buy_at;
    }

    public void setBuy_at(String buy_at) {
        this.buy_at = buy_at;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }

    public String getDissatisfied() {
        return dissatisfied;
    }

    public void setDissatisfied(String dissatisfied) {
        this.dissatisfied = dissatisfied;
    }

    /**
     * Returns the stored array, not a copy, so edits by a caller change this review.
     */
    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public AuthorData getUser() {
        return user;
    }

    public void setUser(AuthorData user) {
        this.user = user;
    }

    public float getPraise() {
        return praise;
    }

    public void setPraise(float praise) {
        this.praise = praise;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public void setAuth_url(String auth_url) {
        this.auth_url = auth_url;
    }
}
