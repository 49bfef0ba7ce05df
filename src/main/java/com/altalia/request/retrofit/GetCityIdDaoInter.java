package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.CityData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 通过经纬度获取城市ID的Api接口
 */
public interface GetCityIdDaoInter {

    /**
     * 通过经纬度获取城市ID
     */
    @GET("city/city/getCode")
    Call<CommonResponse<CityData>> getCityIdData(@Query("lat") double lat, @Query("lng") double lng);
}
