/*
 * Holds one boolean, showCurrentCity, which is read and written through a plain getter and setter
 * pair.
 */
package com.altalia.response.bean;

public class JsChooseCityData {

    private boolean showCurrentCity;

    public boolean isShowCurrentCity() {
        return showCurrentCity;
    }

    public void setShowCurrentCity(boolean showCurrentCity) {
        this.showCurrentCity = showCurrentCity;
    }
}
