/*
 * Declares two Retrofit GETs for car rental: a parameterless city list, and a hot list selected by
 * pickup_cityid, page and size. Retrofit appends these as query parameters, turning the two int
 * values into their decimal text.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CityListData;
import com.altalia.response.bean.RvCarData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RentalCarDaoInter {

    //获取城市列表
    @GET("city/city/list")
    Call<CommonResponse<CityListData>> getCityListData();

    //获取车辆租用信息
    @GET("rv/rv/hotLists")
    Call<CommonResponse<RvCarData>> getRvCarListData(@Query("pickup_cityid") String pickup_cityid,
                                                     @Query("page") int page,
                                                     @Query("size") int size);

}
