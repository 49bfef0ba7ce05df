/*
 * Wraps a CarBean as a list item and exposes only its topic list, which is read through on each
 * call.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.TopicList;

public class ItemTopicBean extends CarWrapBean {
    private CarBean carBean;

    public ItemTopicBean(CarBean carBean) {
        this.carBean = carBean;
    }

    public TopicList getTopicList() {
        return carBean.getTopicList();
    }
}
