package com.altalia.eb.bean;

import ConfigBean.DataBean;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
