package com.dradetia.car.bean;

import CampHomeInfoBean.CampOneBean;
import CampHomeInfoBean.DeaultRvauth;

import java.io.Serializable;
import java.util.List;

public class CampHomeInfoBean implements Serializable {

    private List<CampOneBean> camp_list;
    private DeaultRvauth deault_rvauth;
    private Object weather;

    public List<CampOneBean> getCamp_list() {
        return camp_list;
    }

    public DeaultRvauth getDeault_rvauth() {
        return deault_rvauth;
    }

    public Object getWeather() {
        return weather;
    }
}
