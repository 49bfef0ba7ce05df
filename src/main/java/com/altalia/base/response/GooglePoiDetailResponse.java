package com.altalia.base.response;

import java.io.Serializable;

public class GooglePoiDetailResponse implements Serializable {

    private Object result;
    private String status;

    public Object getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
