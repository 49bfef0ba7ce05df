/*
 * The reply envelope is filled by Gson through its fields and has only getters. energy_toast stays
 * null when the reply leaves it out, and JsonConverter checks the code.
 */
package com.telnono.lib.bean;

import java.io.Serializable;

/**
 * Envelope of a reply read through OkGo: code, msg, data and the optional energy_toast.
 */
public class HttpData<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    /**
     * Named like the JSON key because Gson maps the key to this field by its name.
     */
    private ToastBean energy_toast;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public ToastBean getEnergy_toast() {
        return energy_toast;
    }
}
