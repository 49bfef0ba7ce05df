/*
 * One row of the praise score list; viewType holds one of the four constants below and decides
 * which layout and holder VehiclePraiseAdapter uses for the row.
 */
package com.altalia.adapter;

import com.altalia.response.bean.VehiclePraiseData;
import com.altalia.response.bean.VehiclePraiseDetailData;

/**
 * 口碑评分列表使用的内部数据源
 */
public class VehiclePraiseInnerData {
    public static final int PRAISE_SCORE_ITEM_TYPE = 0;
    public static final int PRAISE_SCORE_CONTENT_TYPE = 1;
    public static final int PRAISE_SCORE_TITLE_TYPE = 2;
    public static final int PRAISE_SCORE_BOTTOM_BUTTON_TYPE = 3;

    public int viewType;
    // 车名称
    public String vehicleName;
    public VehiclePraiseData vehiclePraiseData;
    public VehiclePraiseDetailData vehiclePraiseDetailData;
}
