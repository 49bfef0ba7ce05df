/*
 * Holds a set of URL strings and one nested position made of an adcode and a city name, each read
 * and written through plain getters and setters. Nothing is validated or derived: every field
 * starts null and a getter returns exactly what was last set, so callers must handle a null URL or
 * a null position.
 */
package com.dradetia.car.bean;

public class AppConfigBean {

    private String afsUrl;
    private String integralStoreUrl;
    private String integralUrl;
    private String secondHomeUrl;
    private String rvAuthUrl;
    private String rentalUrl;
    private PositionBean position;

    public String getAfsUrl() {
        return afsUrl;
    }

    public void setAfsUrl(String afsUrl) {
        this.afsUrl = afsUrl;
    }

    public String getRvAuthUrl() {
        return rvAuthUrl;
    }

    public void setRvAuthUrl(String rvAuthUrl) {
        this.rvAuthUrl = rvAuthUrl;
    }

    public String getIntegralStoreUrl() {
        return integralStoreUrl;
    }

    public void setIntegralStoreUrl(String integralStoreUrl) {
        this.integralStoreUrl = integralStoreUrl;
    }

    public String getIntegralUrl() {
        return integralUrl;
    }

    public void setIntegralUrl(String integralUrl) {
        this.integralUrl = integralUrl;
    }

    public String getSecondHomeUrl() {
        return secondHomeUrl;
    }

    public void setSecondHomeUrl(String secondHomeUrl) {
        this.secondHomeUrl = secondHomeUrl;
    }

    public String getRentalUrl() {
        return rentalUrl;
    }

    public void setRentalUrl(String rentalUrl) {
        this.rentalUrl = rentalUrl;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    /**
     * Nested holder for the position: two strings stored as given, both null until their setters
     * run; adcode is kept as text, not as a number.
     */
    public static class PositionBean {
        /**
         * adcode : 320102
         * city : 南京市
         */

        private String adcode;
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }
    }
}
