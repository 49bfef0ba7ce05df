/*
 * Feed item subtype that reuses ItemFeedBean's wrapping and feed getter unchanged.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.CarBean;

public class ItemFeedTextBean extends ItemFeedBean {

    public ItemFeedTextBean(CarBean carBean) {
        super(carBean);
    }


}
