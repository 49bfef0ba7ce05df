/*
 * Generic wrapper of one list field; nothing initializes it, so getList may return null.
 */
package com.dradetia.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list read by time: the items of the page.
 */
public class TimePageBean<T> implements Serializable {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
