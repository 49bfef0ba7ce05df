/*
 * Retrofit interface declaring endpoints as RxJava Observables. They cover a vehicle-model list by
 * brand id, generic GET and form-encoded POST calls whose URL is passed in at call time, and a
 * circle join call with a raw request body.
 */
package com.altalia.other.network;

import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.response.vehicle.VehicleModeData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations; the generic methods type their data
 * payload as String.
 */
public interface ApiService {

	/**
	 * 通过品牌Id获取车型列表
	 */
	@GET("community/public/fc/Rv/getListByBrandId")
	Observable<BaseListResponse<VehicleModeData>> getCarList(@Query("brand_id") String brandId);


	/**
	 * GET请求通用方法
	 */
	@GET()
	Observable<BaseResultDataInfo<String>> getListDataForGet(@Url String url, @QueryMap Map<String, String> paramsMap);

	/**
	 * POST请求通用方法
	 */
	@FormUrlEncoded
	@POST
	Observable<BaseResultDataInfo<String>> getListDataForPost(@Url String url, @FieldMap Map<String, String> paramsMap);

	/**
	 * 共享详情加入/取消圈子
	 */
	@POST("community/public/circle/circle/join")
	Observable<BaseResultInfo> joinCircle(@Body RequestBody body);

}
