/*
 * Serializable holder for one feed row; itemType and viewType are two separate ints, and nothing
 * here ties either to which payload field is filled.
 */
package com.altalia.model.item;

import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.DynamicsDetailsData;

import java.io.Serializable;

public class FeedItem implements Serializable {

    public CommentData commentData;
    public HomeInfoDetailData detailData;
    public int itemType;
    public HomeInfoDetailRecommendData recommendData;
    public DynamicsDetailsData dynamicsDetails;
    public int viewType;
}
