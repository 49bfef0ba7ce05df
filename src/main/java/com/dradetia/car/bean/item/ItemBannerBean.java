/*
 * Wraps one CarBean as a list item and exposes only its banner list, which is read from the bean
 * on each call.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.BannerListBean;
import com.dradetia.car.bean.CarBean;

public class ItemBannerBean extends CarWrapBean {

    private CarBean carBean;

    public ItemBannerBean(CarBean carBean) {
        this.carBean = carBean;
    }

    public BannerListBean getBannerListBean() {
        return carBean.getBannerList();
    }
}
