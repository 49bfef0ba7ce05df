/*
 * Holds two price values, one for publishing and one for refreshing, kept as text with no parsing
 * or validation.
 */
package com.altalia.response.usedcar;

public class UsedCarPriceData {
    private String price_publish;
    private String price_refresh;

    public String getPrice_publish() {
        return price_publish;
    }

    public void setPrice_publish(String price_publish) {
        this.price_publish = price_publish;
    }

    public String getPrice_refresh() {
        return price_refresh;
    }

    public void setPrice_refresh(String price_refresh) {
        this.price_refresh = price_refresh;
    }
}
