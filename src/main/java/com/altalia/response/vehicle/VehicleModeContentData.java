/*
 * One row of a mode-detail list, holding a view type, a mode-detail record, a comment record, a
 * praise record, a used-car record and a name.
 */
package com.altalia.response.vehicle;

import com.altalia.other.bean.VehicleUsedCar;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.VehiclePraiseDetailData;

public class VehicleModeContentData {
    /**
     * The ten constants are all distinct, with 1000 set apart from the 1 to 9 run; the default
     * viewType of 0 matches none of them.
     */
    public static final int VEHICLE_MODE_DETAIL_COMMENT_TITLE_TYPE = 5;
    public static final int VEHICLE_MODE_DETAIL_CONFIG_TYPE = 1;
    public static final int VEHICLE_MODE_DETAIL_DEALER_TYPE = 2;
    public static final int VEHICLE_MODE_DETAIL_NEWS_TYPE = 3;
    public static final int VEHICLE_MODE_DETAIL_VIDEO_TYPE = 4;
    public static final int VEHICLE_MODE_DETAIL_COMMENT_TYPE = 6;
    public static final int VEHICLE_MODE_DETAIL_PRAISE_TYPE = 8;
    public static final int VEHICLE_MODE_DETAIL_USEDCAR_TYPE = 9;
    public static final int VEHICLE_MODE_DETAIL_EMPTY_COMMENT_TYPE = 7;
    public static final int VEHICLE_MODE_DETAIL_PLACEHODE_TYPE = 1000;
    public int viewType;
    public VehicleModeDetailData modeDetailData;
    public CommentData commentData;
    public VehiclePraiseDetailData vehiclePraiseDetailData;
    private VehicleUsedCar secondlist;
    public String name;

}
