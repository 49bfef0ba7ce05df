/*
 * Carries one String code, set through its only setter.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CheckUpdateRequestBean implements Serializable {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
