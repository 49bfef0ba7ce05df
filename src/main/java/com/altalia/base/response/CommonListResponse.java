/*
 * The fields have no setters, so only a deserializer that writes fields directly fills them. Until
 * then code is 0 and data is null, so callers check getData for null even after success.
 */
package com.altalia.base.response;

import com.telnono.lib.BaseHttpConfig;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Envelope of a reply whose data is a JSON array.
 */
public class CommonListResponse<T> implements Serializable {

    private int code;
    private String msg;
    private ArrayList<T> data;

    /**
     * Only code is compared; msg and data are not checked.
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

    public ArrayList<T> getData() {
        return data;
    }
}
