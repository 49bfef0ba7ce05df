package com.altalia.base.response;

import java.io.Serializable;

public class JsBaseResponse implements Serializable {

    private String[] params;
    private String success;

    public String[] getParams() {
        return params;
    }

    public String getSuccess() {
        return success;
    }
}
