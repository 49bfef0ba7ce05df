/*
 * Carries an id and a pay_type, both Strings, with setters only; nothing here checks either value.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class PayInfoRequestBean implements Serializable {

    private String id;
    private String pay_type;

    public void setId(String id) {
        this.id = id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
