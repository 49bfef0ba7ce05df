package com.altalia.model.item;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;

import java.io.Serializable;

public class DynamicsItem implements Serializable {

    public AuthorData author;
    public DynamicsData data;
    public Object feed;
    public String isNewData;
    public Object newData;
    public Object topicData;
}
