/*
 * Holds province, city and cityid Strings set through setters. The class has no getters, so the
 * values are never read back here.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class JsAddressData implements Serializable {

    private String city;
    private String cityid;
    private String province;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
