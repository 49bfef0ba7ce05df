/*
 * Carries one int id through a setter; unset, it is 0.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class AdvertisementRequestBean implements Serializable {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
