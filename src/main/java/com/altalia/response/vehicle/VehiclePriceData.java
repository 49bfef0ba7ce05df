/*
 * Serializable price-filter option holding a title, a floor and highest price pair inside an inner
 * PriceValue, and a chosen flag with isChoose and setChoose accessors. Prices stay Strings and are
 * never parsed here.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehiclePriceData implements Serializable {
    private String title;
    private PriceValue value;
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PriceValue getValue() {
        return value;
    }

    public void setValue(PriceValue value) {
        this.value = value;
    }

    /**
     * PriceValue is an inner, non-static class, so each instance holds a hidden reference to the
     * VehiclePriceData that created it. Creating one elsewhere needs outer.new PriceValue(), and
     * serializing it also writes that enclosing object.
     */
    public class PriceValue implements Serializable{
        private String floor_price;
        private String highest_price;

        public String getFloor_price() {
            return floor_price;
        }

        public void setFloor_price(String floor_price) {
            this.floor_price = floor_price;
        }

        public String getHighest_price() {
            return highest_price;
        }

        public void setHighest_price(String highest_price) {
            this.highest_price = highest_price;
        }
    }
}
