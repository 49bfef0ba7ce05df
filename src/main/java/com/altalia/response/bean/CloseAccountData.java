/*
 * Carries the cancel_token returned for an account closure request, behind a plain getter and
 * setter.
 */
package com.altalia.response.bean;

/**
 * 申请注销
 */

public class CloseAccountData  {
    private String cancel_token; //token : 提交注销使用

    public String getCancel_token() {
        return cancel_token;
    }

    public void setCancel_token(String cancel_token) {
        this.cancel_token = cancel_token;
    }
}
