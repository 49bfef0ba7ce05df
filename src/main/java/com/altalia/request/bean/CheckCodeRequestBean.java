/*
 * Carries a phone number in tel and the code in msgvalicode, both Strings with setters only.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CheckCodeRequestBean implements Serializable {

    private String msgvalicode;
    private String tel;

    public void setMsgvalicode(String msgvalicode) {
        this.msgvalicode = msgvalicode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
