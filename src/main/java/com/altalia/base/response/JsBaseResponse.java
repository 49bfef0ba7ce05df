/*
 * Generic over T, so each bridge call decodes its own parameter shape. success is a function name
 * string, not a flag.
 */
package com.altalia.base.response;

import java.io.Serializable;

/**
 * A call from the web page to the app: its parameters and the name of the JavaScript function to
 * call back on success.
 */
public class JsBaseResponse<T> implements Serializable {

    private T params;
    private String success;

    public T getParams() {
        return params;
    }

    public String getSuccess() {
        return success;
    }
}
