/*
 * Holds the six values of a used-car report request. They are set only through these setters,
 * since the class has no getters. Being Serializable, the whole bean can be passed on as one
 * value.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class UsedCarReportRequestBean implements Serializable {

    private String describe;
    private String second_id;
    private String tel;
    private String tel_code;
    private String title;
    private int type;

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSecond_id(String second_id) {
        this.second_id = second_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTel_code(String tel_code) {
        this.tel_code = tel_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
