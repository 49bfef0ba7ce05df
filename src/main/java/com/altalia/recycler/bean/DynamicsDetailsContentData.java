/*
 * Describes one row of a dynamics detail list by pairing a viewType with payload fields. The
 * constants give the view type values a row can take, and fields that a row does not use keep
 * their null default.
 */
package com.altalia.recycler.bean;

import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.vehicle.VehicleModeData;

public final class DynamicsDetailsContentData {
    /**
     * The values 1 to 12 are all distinct, so each can serve as its own view type key;
     * COMMENT_TITLE_TYPE is 11 even though it is listed first.
     */
    public static final int COMMENT_TITLE_TYPE = 11;
    public static final int DETAIL_TITLE_CONTENT_TYPE = 1;
    public static final int DETAIL_COMMENT_CONTENT_TYPE = 2;
    public static final int DETAIL_THUMBS_CONTENT_TYPE = 3;
    public static final int DETAIL_RECOMMEND_CONTENT_TYPE = 4;
    public static final int DETAIL_RECOMMEND_TITLE_CONTENT_TYPE = 5;
    public static final int DETAIL_COMMENT_TITLE_CONTENT_TYPE = 6;
    public static final int DETAIL_AD_TYPE = 7;
    public static final int DETAIL_COMMENT_EMPTY_TYPE = 8;
    public static final int RECOMMEND_VEHICLE_TITLE_TYPE = 9;
    public static final int RECOMMEND_VEHICLE_DATA_TYPE = 10;
    public static final int REPOST_TITLE_TYPE = 12;

    /**
     * Meant to hold one of the constants above; the default of 0 matches none of them.
     */
    public int viewType;//item类型
    public DynamicsDetailsData dynamicsDetailsData;
    public HomeInfoDetailData homeInfoDetailData;//相关推荐
    public HomeInfoDetailRecommendData homeInfoDetailRecommendData;//相关推荐标题
    public CommentData commentData;//评论
    public VehicleModeData recommendVehicleData;//推荐车型
}
