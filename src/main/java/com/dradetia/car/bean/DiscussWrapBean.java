/*
 * Both fields use DiscussBean, so the head entry and each reply share one shape. Either field may
 * be null, since nothing here sets them.
 */
package com.dradetia.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a discussion: the discussed comment (detail) and its replies (list).
 */
public class DiscussWrapBean implements Serializable {

    private DiscussBean detail;
    private List<DiscussBean> list;

    public DiscussBean getDetail() {
        return detail;
    }

    public List<DiscussBean> getList() {
        return list;
    }
}
