/*
 * Wraps a CarBean as a list item that exposes its feed; ItemFeedTextBean extends it without adding
 * members.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.FeedBean;

public class ItemFeedBean extends CarWrapBean {
    private CarBean carBean;

    public ItemFeedBean(CarBean carBean) {
        this.carBean = carBean;
    }

    public FeedBean getFeed() {
        return carBean.getFeed();
    }
}
