/*
 * Wraps a CarBean as a list item that exposes its title, reply count and user, each read through
 * from the wrapped bean; getAuthor returns the bean's user.
 */
package com.dradetia.car.bean.item;

import com.dradetia.car.bean.AuthorBean;
import com.dradetia.car.bean.CarBean;

public class ItemTopBean extends CarWrapBean {
    private CarBean carBean;

    public String getTitle() {
        return carBean.getTitle();
    }

    public ItemTopBean(CarBean carBean) {
        this.carBean = carBean;
    }

    public int getReply_num() {
        return carBean.getReply_num();
    }

    public AuthorBean getAuthor() {
        return carBean.getUser();
    }
}
