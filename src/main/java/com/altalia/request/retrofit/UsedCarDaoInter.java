/*
 * Declares the Retrofit endpoints for the used-RV market under the fc paths. They cover city
 * lists, single-car details, seller pages and listings, the caller's published and collected cars,
 * comments and comment likes, and consult and report calls. They also cover the paid steps for
 * publishing and pinning a car. Reads are GETs taking an id, a page number or a query map. Calls
 * that change state are POSTs whose body the caller builds. Pinning draws on separate calls for
 * price, rank type, refresh points and payment data; the payment call returns PayInfoData, the
 * same type as the publish payment call.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.usedcar.PayInfoData;
import com.altalia.response.usedcar.UsedCarAgencyData;
import com.altalia.response.usedcar.UsedCarCityData;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.response.usedcar.UsedCarPriceData;
import com.altalia.response.usedcar.UsedCarRankTypeData;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.response.usedcar.UsedCarVehicleParentData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit turns each value of a Map<String, Object> query map into a string, while Map<String,
 * String> values pass directly; it throws on a null key or value in either. Several POSTs answer
 * with an Integer or String payload instead of a bean. affrimCarSold and deleteUsedCar use the raw
 * CommonResponse, so their payload is untyped. The int arguments named id in
 * getMyPublishUsedCarData and getMyCollectUsedCarData are sent as the page query parameter.
 */
public interface UsedCarDaoInter {

    //获取二手车城市列表
    @GET("fc/rvsecondcity/list")
    Call<CommonResponse<UsedCarCityData>> getUsedCarCityData(@Query("status") String status);

    //获取单辆车的二手车信息
    @GET("fc/rvSecond/detail")
    Call<CommonResponse<UsedCarModeData>> getUsedCarDetailData(@Query("id") String vehicleId);

    //获取卖家的二手车列表
    @GET("fc/rvSecondagency/list")
    Call<CommonResponse<UsedCarHomeData>> getUsedCarHomeData(@QueryMap Map<String, Object> mapShop);

    //获取个人主页二手车
    @GET("fc/rvSecond/myRvsecond")
    Call<CommonResponse<UsedCarVehicleParentData>> getMyPublishUsedCarData(@Query("page") int id);

    //车辆的最终成交
    @POST("fc/rvSecond/sale")
    Call<CommonResponse> affrimCarSold(@Body RequestBody params);

    //车辆删除
    @POST("fc/rvSecond/del")
    Call<CommonResponse> deleteUsedCar(@Body RequestBody params);

    //获取车辆置顶价格
    @GET("fc/rvSecond/getPriceNew")
    Call<CommonResponse<UsedCarPriceData>> getUsedCarPrice();

    //获取车辆置顶类型
    @POST("fc/rvSecond/rank")
    Call<CommonResponse<UsedCarRankTypeData>> getUsedCarRankType(@Body RequestBody params);

    //获取车辆刷新点数
    @GET("fc/rvSecond/getPoints")
    Call<CommonResponse<UsedCarAgencyData>> getRefreshPoints();

    //获取车辆置顶支付信息
    @POST("fc/rvSecond/payRank")
    Call<CommonResponse<PayInfoData>> getRefreshPayInfoData(@Body RequestBody params);

    //获取车辆卖家详情
    @GET("fc/rvSecondagency/detail")
    Call<CommonResponse<UsedCarShopData>> getShopDetailData(@Query("id") String id);

    //获取车辆收藏
    @GET("fc/rvSecondcollect/list")
    Call<CommonListResponse<UsedCarVehicleData>> getMyCollectUsedCarData(@Query("page") int id);

    //收藏二手车
    @POST("fc/rvSecondcollect/add")
    Call<CommonResponse<Integer>> collectUsedCar(@Body RequestBody params);

    //获取二手车发布支付信息
    @POST("fc/rvSecond/payPublish")
    Call<CommonResponse<PayInfoData>> getPublishPayInfoData(@Body RequestBody params);

    //获取最新上架二手车
    @GET("fc/rvSecond/list")
    Call<CommonResponse<UsedCarVehicleListData>> getVehicleListData(@QueryMap Map<String, Object> mapShop);

    //上架二手车
    @POST("fc/rvSecond/upper")
    Call<CommonResponse<Integer>> upperUsedCar(@Body RequestBody params);

    //获取二手车评论
    @GET("fc/secondcomment/list")
    Call<CommonResponse<CampReplyListData>> getUsedCarComment(@QueryMap Map<String, String> params);

    //提交评论
    @POST("fc/secondcomment/add")
    Call<CommonResponse<CommentResultData>> submitComment(@Body RequestBody params);

    //二手车咨询
    @GET("fc/rvSecond/consult")
    Call<CommonResponse<String>> reportUsedCarConsult(@Query("id") String id);

    //评论点赞
    @POST("fc/secondcomment/credit")
    Call<CommonResponse<String>> thumbUpComment(@Body RequestBody params);

    //举报二手车
    @POST("fc/rvSecond/report")
    Call<CommonResponse<Integer>> reportUsedCar(@Body RequestBody params);
}
