package com.altalia.other.business.usedCar.usedcarMain.server;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarVehicleListData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * <p>描述：二手车模块相关接口管理类</p>
 */
public interface UsedcarMainApi {

    /**
     * 精选商家接口数据
     */
    @GET("community/public/fc/rvSecondagency/list")
    Observable<BaseResultDataInfo<UsedCarHomeData>> getUsedCarHomeData(
            @QueryMap Map<String, Object> map
    );

    /**
     * 车辆列表数据
     */
    @GET("community/public/fc/rvSecond/list")
    Observable<BaseResultDataInfo<UsedCarVehicleListData>> getVehicleListData(
            @QueryMap Map<String, Object> map
    );
}
