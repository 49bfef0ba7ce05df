/*
 * One row of a series page list. viewType holds one of the three constants and tells which list
 * the row carries: models, news or videos. The row also holds an id, a title and a comment block.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.DynamicsNewData;

import java.util.ArrayList;

public class VehicleSeriesAdapterData {
    public String id;
    public String title;
    public ArrayList<VehicleModeData> modellist;
    public ArrayList<VehicleDealerNewsData> newslist;
    public ArrayList<DynamicsNewData> videolist;
    public VehicleCommentData commentData;

    public int viewType;
    public static final int VEHICLE_SERIES_MODE_TYPE = 0;
    public static final int VEHICLE_SERIES_NEWS_TYPE = 1;
    public static final int VEHICLE_SERIES_VIDEO_TYPE = 2;

}
