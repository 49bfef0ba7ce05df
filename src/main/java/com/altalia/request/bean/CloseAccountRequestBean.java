/*
 * Four public string fields set directly, without accessors; each starts null.
 */
package com.altalia.request.bean;

public class CloseAccountRequestBean {
    public String cancel_token;
    public String tel;
    public String tel_code;
    public String cancel_reason;
}
