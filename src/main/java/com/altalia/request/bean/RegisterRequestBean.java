/*
 * Holds a phone number and its code as two Strings. They are set separately and never checked
 * here.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class RegisterRequestBean implements Serializable {

    private String tel;
    private String tel_code;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTel_code(String tel_code) {
        this.tel_code = tel_code;
    }
}
