/*
 * One row of a vehicle home or brand list. viewType holds one of the constants below and picks the
 * layout. The row then fills whichever field fits that layout: a title, a config, a single series
 * or brand, or a list of series or brands. isSelect and needShowSelectView keep selection state on
 * the row itself.
 */
package com.altalia.response.vehicle;

import java.util.List;

public class VehicleTypeHomeContentData {
    public static final int VEHICLE_HOME_TITLE_TYPE = 1;//汽车首页标题类型
    public static final int VEHICLE_HOME_CONFIG_TYPE = 2;//车辆配置
    public static final int VEHICLE_HOME_RECOMMEND_SERIES_TYPE = 3;//推荐车系
    public static final int VEHICLE_HOME_LETTER_TYPE = 4;//车系首字母
    public static final int VEHICLE_HOME_BRAND_TYPE = 5;//车品牌
    public static final int VEHICLE_CONDITION_SERIES_TYPE = 6;//条件车系
    public static final int VEHICLE_MYSELF_SERIES_TYPE = 7;//关注车系
    public static final int VEHICLE_BRAND_SERIES_LIST_TYPE = 8;//品牌车系列表
    public static final int VEHICLE_BRAND_UNKNOW_TYPE = 9;//品牌未知车系
    public static final int VEHICLE_BRAND_SERIES_LEVEL_TYPE = 10;//品牌车系等级
    /**
     * VEHICLE_URL sits at 1000, well apart from the run 1 to 10, so types numbered 11 onward can
     * be added without clashing with it.
     */
    public static final int VEHICLE_URL = 1000;

    public int viewType;
    public boolean isSelect;
    public String title;
    public VehicleConfigData vehicleConfigData;
    public VehicleSeriesData vehicleSeriesData;
    public VehicleBrandItemValue vehicleBrandItemValue;
    public List<VehicleSeriesData> seriesDataList;
    public List<VehicleBrandItemValue> vehicleBrandItemValueList;

    //汽车选择
    public boolean needShowSelectView;

}
