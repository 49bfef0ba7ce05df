/*
 * Holds one int receive_with, 0 by default; the setter accepts any value.
 */
package com.altalia.request.bean;

public class PrivacyRequestBean {

    private int receive_with;

    public int getReceive_with() {
        return receive_with;
    }

    public void setReceive_with(int receive_with) {
        this.receive_with = receive_with;
    }
}
