/*
 * Wraps a CarBean as a list item; getTopicList returns the bean's vehicle list, not a topic list.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.VehicleList;

public class ItemNewCarBean extends CarWrapBean {
    private CarBean carBean;

    public ItemNewCarBean(CarBean carBean) {
        this.carBean = carBean;
    }

    public VehicleList getTopicList() {
        return carBean.getVehicleList();
    }
}
