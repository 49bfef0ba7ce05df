/*
 * Holds one used-car listing as a serializable bean: text such as city, mileage, plate year,
 * poster, price and title is kept in strings, the numeric codes in ints, and the seller shop in a
 * nested UsedCarShopData. Only is_refresh, is_sale, is_upper and status have setters, so those
 * four are the only values code can change after the object is filled. All other values are read
 * back through getters exactly as they were filled in.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;

public class UsedCarVehicleData implements Serializable {

    private String city;
    private String fail_reason;
    private String id;
    private int is_pay;
    private int is_refresh;
    private int is_sale;
    private int is_upper;
    private int level;
    private String mileage;
    private String plate_year;
    private String poster;
    private String price;
    private int price_type;
    /**
     * getShop returns this same reference, so changes made through the returned shop also show in
     * this listing.
     */
    private UsedCarShopData shop;
    private int status;
    private int step_number;
    private String title;
    private int type;

    public String getCity() {
        return city;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public String getId() {
        return id;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getIs_upper() {
        return is_upper;
    }

    public void setIs_upper(int is_upper) {
        this.is_upper = is_upper;
    }

    public int getLevel() {
        return level;
    }

    public String getMileage() {
        return mileage;
    }

    public String getPlate_year() {
        return plate_year;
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

    public UsedCarShopData getShop() {
        return shop;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStep_number() {
        return step_number;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
