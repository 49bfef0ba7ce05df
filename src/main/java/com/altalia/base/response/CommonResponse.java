/*
 * T is the payload type, for example ArticleDetailBean for the detail reply, while code, msg and
 * energy_toast are shared by all replies. The fields have no setters and are filled only by
 * deserialization.
 */
package com.altalia.base.response;

import com.telnono.lib.BaseHttpConfig;
import com.telnono.lib.bean.ToastBean;

import java.io.Serializable;

/**
 * Envelope of every server reply: code (BaseHttpConfig.OK on success), msg, data and the optional
 * energy_toast that ToastInterceptor shows.
 */
public class CommonResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private ToastBean energy_toast;

    /**
     * Only code decides success; msg, data and energy_toast are not looked at.
     */
    public boolean isSuccess() {
        return code == BaseHttpConfig.OK;
    }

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
