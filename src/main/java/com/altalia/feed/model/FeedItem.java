package com.altalia.feed.model;

import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.DynamicsDetailsData;

import java.io.Serializable;

public class FeedItem implements Serializable {

    public CommentData commentData;
    public DynamicsDetailsData dynamicsDetails;
    public int viewType;
}
