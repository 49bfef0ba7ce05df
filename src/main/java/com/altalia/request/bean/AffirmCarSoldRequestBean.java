/*
 * Carries a car id and its sale_price, both Strings with setters only, so the price is not parsed
 * here.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class AffirmCarSoldRequestBean implements Serializable {

    private String id;
    private String sale_price;

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setId(String id) {
        this.id = id;
    }
}
