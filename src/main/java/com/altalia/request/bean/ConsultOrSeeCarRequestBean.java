/*
 * Carries a contact request about an rv: the contact person and phone, a city, a list of agency
 * ids and an int type, which is 0 until set.
 */
package com.altalia.request.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultOrSeeCarRequestBean implements Serializable {

    private List<String> agency_id;
    private String city;
    private String contact_person;
    private String contact_tel;
    private String rv_id;
    private int type;

    public void setAgency_id(List<String> agency_id) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.agency_id = agency_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public void setRv_id(String rv_id) {
        this.rv_id = rv_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
