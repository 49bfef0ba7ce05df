/*
 * Holds an int code with desc and download_url. Only code has a setter, so callers can change it
 * while the two strings stay as received.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class UpdateData implements Serializable {

    private int code;
    private String desc;
    private String download_url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownload_url() {
        return download_url;
    }
}
