package com.dradetia.car.bean.CampHomeInfoBean;

import CampHomeInfoBean.DeaultRvauth.Default;

import java.io.Serializable;

public class DeaultRvauth implements Serializable {

    private Default default1;

    public Default getDefault1() {
        return default1;
    }
}
