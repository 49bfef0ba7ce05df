/*
 * Carries a phone number in tel and an int type, which stays 0 if never set.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class GetCodeRequestBean implements Serializable {

    private String tel;
    private int type;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
