/*
 * One row of a series model list. viewType picks a model row, a comment heading, a comment, or a
 * placeholder shown when there are no comments. The row then uses whichever data field fits that
 * type.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.CommentData;

public class VehicleSeriesModeContentData {
    public int viewType;
    public static final int VEHICLE_SERIES_MODE_TYPE = 1;   //车型
    public static final int VEHICLE_SERIES_COMMENT_TITLE_TYPE = 2;//评论标题
    public static final int VEHICLE_SERIES_COMMENT_TYPE = 3;//评论
    public static final int VEHICLE_SERIES_COMMENT_EMPTY_TYPE = 4;//评论为空

    public VehicleModeData vehicleModeData;
    public VehicleCommentData vehicleCommentData;
    public CommentData commentData;

}
