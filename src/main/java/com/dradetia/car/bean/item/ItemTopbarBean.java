/*
 * Wraps a CarBean as a list item and exposes only its top bar list, which is read from the bean
 * when asked.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.TopbarList;

public class ItemTopbarBean extends CarWrapBean {
    private CarBean carBean;

    public ItemTopbarBean(CarBean carBean) {
        this.carBean = carBean;
    }

    public TopbarList getTopbarList() {
        return carBean.getTopbarList();
    }
}
