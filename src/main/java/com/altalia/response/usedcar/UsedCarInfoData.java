/*
 * Carries the details of one used-car listing as plain fields with getters and setters, and adds
 * no logic of its own. It covers the listing's contact, mileage, plate, description and image
 * list. It also holds the owner's name, identity card number and several ID and licence image
 * strings, plus an original price and a numeric id. Nothing here checks, converts or links one
 * field to another. Whatever a setter receives is stored and later returned unchanged.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, including the identity and licence fields
 * below. No serialVersionUID is declared, so the default one is computed from the class shape and
 * changes when fields are added or removed. Field names are snake case, so any binding done by
 * field name depends on them exactly; renaming a field changes the key it binds to.
 */
public class UsedCarInfoData implements Serializable {
    private String contact_tel;
    /**
     * An int, so it reads 0 until set, with no way to tell "unset" from zero.
     */
    private int transfer_num;
    private String mileage;
    private String plate_date;
    private String old_degree;
    private String describe;
    private String plate_location;
    private String rv_location;
    /**
     * Held as an array here, while UsedCarModeData stores images as one comma-joined string and
     * splits it on read. This getter and setter pass the same array reference through, so later
     * changes to the array show up in this object.
     */
    private String[] imgs;
    private int consult_num;

    /**
     * These identity fields and the image strings after them are stored exactly as given; the
     * setters do no format or null checks.
     */
    private String owner_name;
    private String identity_card;
    private String front_img;
    private String back_img;
    private String hold_img;

    private String driving_license_front_img;
    private String driving_license_vice_img;
    private String rv_group_photo;
    /**
     * Kept as text; no numeric parsing happens anywhere in this class.
     */
    private String original_price;
    // 二手车id
    private int second_id;

    public int getSecond_id() {
        return second_id;
    }

    public void setSecond_id(int second_id) {
        this.second_id = second_id;
    }

    public int getTransfer_num() {
        return transfer_num;
    }

    public void setTransfer_num(int transfer_num) {
        this.transfer_num = transfer_num;
    }

    public String getPlate_date() {
        return plate_date;
    }

    public void setPlate_date(String plate_date) {
        this.plate_date = plate_date;
    }

    public String getOld_degree() {
        return old_degree;
    }

    public void setOld_degree(String old_degree) {
        this.old_degree = old_degree;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public String getHold_img() {
        return hold_img;
    }

    public void setHold_img(String hold_img) {
        this.hold_img = hold_img;
    }

    public String getRv_location() {
        return rv_location;
    }

    public void setRv_location(String rv_location) {
        this.rv_location = rv_location;
    }

    public String getPlate_location() {
        return plate_location;
    }

    public void setPlate_location(String plate_location) {
        this.plate_location = plate_location;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getDriving_license_front_img() {
        return driving_license_front_img;
    }

    public void setDriving_license_front_img(String driving_license_front_img) {
        this.driving_license_front_img = driving_license_front_img;
    }

    public String getDriving_license_vice_img() {
        return driving_license_vice_img;
    }

    public void setDriving_license_vice_img(String driving_license_vice_img) {
        this.driving_license_vice_img = driving_license_vice_img;
    }

    public String getRv_group_photo() {
        return rv_group_photo;
    }

    public void setRv_group_photo(String rv_group_photo) {
        this.rv_group_photo = rv_group_photo;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getConsult_num() {
        return consult_num;
    }

    public void setConsult_num(int consult_num) {
        this.consult_num = consult_num;
    }
}
