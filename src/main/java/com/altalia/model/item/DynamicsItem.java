/*
 * Plain serializable bag of public fields; data, feed and topicData share one type, and nothing
 * here ties isNewData to newData being set.
 */
package com.altalia.model.item;

import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;

import java.io.Serializable;

public class DynamicsItem implements Serializable {

    public AuthorData author;
    public DynamicsData data;
    public DynamicsData feed;
    public boolean isNewData;
    public DynamicsNewData newData;
    public DynamicsData topicData;
}
