/*
 * Declares the vehicle-related HTTP endpoints as a Retrofit service. Retrofit builds an
 * implementation of the interface, and each method turns into a request to the relative path in
 * its annotation. GET methods send either one named @Query value or a @QueryMap of caller-built
 * parameters. POST methods send a caller-built okhttp RequestBody as the raw body. Each method
 * returns an unexecuted Call whose payload is wrapped in CommonResponse for one object or
 * CommonListResponse for a list, and nothing is sent until the caller executes or enqueues that
 * Call. The interface holds no state, so its methods can be called in any order.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.vehicle.DealerHotNewsListData;
import com.altalia.response.vehicle.VehicleBrandDetailData;
import com.altalia.response.vehicle.VehicleBrandInfoDetailData;
import com.altalia.response.vehicle.VehicleBrandItemData;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.response.vehicle.VehicleDealerData;
import com.altalia.response.vehicle.VehicleDealerDetailData;
import com.altalia.response.vehicle.VehicleDealerImageData;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleEnquiryData;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleHomeData;
import com.altalia.response.vehicle.VehicleImageContentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.response.vehicle.VehicleRankMenuData;
import com.altalia.response.vehicle.VehicleRankModeData;
import com.altalia.response.vehicle.VehicleSearchDataList;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.response.vehicle.VehicleSeriesDetailData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VehicleDaoInter {

    /**
     * 获取品牌列表
     */
    @GET("fc/rvbrand/list")
    Call<CommonResponse<VehicleBrandItemData>> getBrandListData();

    /**
     * 获取车系列表
     */
    @GET("fc/Rvseries/list")
    Call<CommonListResponse<VehicleSeriesData>> getSeriesListData(@Query("brand_id") String brandId);

    /**
     * 首页推荐数据
     */
    @GET("fc/rvBrand/home")
    Call<CommonResponse<VehicleHomeData>> getVehicleHomeData();

    /**
     * 经销商在售车型列表数据
     */
    @GET("fc/rvagency/rvList")
    Call<CommonListResponse<VehicleModeData>> getSoldListData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 车型资讯列表
     */
    @GET("fc/rv/newsList")
    Call<CommonResponse<DealerHotNewsListData>> getNewsListData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 经销商列表
     */
    @GET("fc/Rv/agencyList")
    Call<CommonListResponse<VehicleDealerInfoData>> getDealerListData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 经销商资讯列表
     */
    @GET("fc/rvagency/newsList")
    Call<CommonResponse<DealerHotNewsListData>> getHotNewsListData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 经销商车型/询价页信息
     */
    @GET("fc/Agencyrv/info")
    Call<CommonResponse<VehicleEnquiryData>> getDealerAndSeriesData(@Query("id") String id);

    /**
     * 车系信息页
     */
    @GET("fc/rvSeries/info")
    Call<CommonResponse<VehicleSeriesDetailData>> getVehicleSeriesDetailData(@Query("id") String id);


    /**
     * 根据车型ID 获取车型详情
     */
    @GET("fc/Rv/detail")
    Call<CommonResponse<VehicleModeDetailData>> getVehicleModeDetailData(@Query("id") String id);

    /**
     * 车型搜索联想
     */
    @GET("fc/rv/associate")
    Call<CommonResponse<VehicleSearchDataList>> getSearchAssociateData(@Query("keyword") String keyword);

    /**
     * 根据车型ID 获取车型图库
     */
    @GET("fc/rvImg/modellist")
    Call<CommonResponse<VehicleImageContentData>> getVehicleModeImageData(@Query("id") String id);

    /**
     * 获取车型列表
     */
    @GET("fc/Rv/getList")
    Call<CommonListResponse<VehicleModeData>> getVehicleModeListData(@Query("s_id") String seriesId);

    /**
     * 根据车系ID 获取车系图库
     */
    @GET("fc/rvImg/serieslist")
    Call<CommonResponse<VehicleImageContentData>> getVehicleSeriesImageData(@Query("s_id") String seriesId);

    /**
     * 根据车系ID 获取车系资讯列表
     */
    @GET("fc/rvSeries/newsList")
    Call<CommonResponse<DealerHotNewsListData>> getVehicleNewsData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 获取车系视频列表
     */
    @GET("fc/Rvseries/videolist")
    Call<CommonListResponse<DynamicsNewData>> getVehicleSeriesModeVideo(@QueryMap Map<String, Object> optionsMap);

    /**
     * 我的经销商展示
     */
    @GET("fc/rvAgency/myAgency")
    Call<CommonListResponse<VehicleDealerData>> getMySelfVehicleDealerData(@Query("page") int page);

    /**
     * 根据车型ID 获取评论列表
     */
    @GET("fc/comment/rvlist")
    Call<CommonResponse<VehicleCommentData>> getVehicleModeCommentData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 车型评论点赞
     */
    @POST("fc/comment/credit")
    Call<CommonResponse<String>> thumbsVehicleModeComment(@Body RequestBody requestBody);

    /**
     * 车系评论点赞
     */
    @POST("fc/comment/credit")
    Call<CommonResponse<String>> thumbsSeriesComment(@Body RequestBody requestBody);

    /**
     * 根据车系ID 获取评论列表
     */
    @GET("fc/comment/serieslist")
    Call<CommonResponse<VehicleCommentData>> getVehicleSeriesCommentData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 我的车展示
     */
    @GET("fc/rv/myRv")
    Call<CommonListResponse<VehicleModeData>> getVehicleMySelfData(@Query("page") int page);

    /**
     * 车品牌-品牌详情
     */
    @GET("fc/rvBrand/detail")
    Call<CommonResponse<VehicleBrandDetailData>> getVehicleBrandDetailData(@Query("id") String id);

    /**
     * 车品牌详情
     */
    @GET("fc/rvBrand/info")
    Call<CommonResponse<VehicleBrandInfoDetailData>> getVehicleBrandInfoDetailData(@Query("id") String id);

    /**
     * 车型视频列表
     */
    @GET("fc/rv/videolist")
    Call<CommonListResponse<DynamicsNewData>> getVideoListData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 发布评论 车型
     */
    @POST("fc/comment/rvadd")
    Call<CommonResponse<CommentResultData>> commentMode(@Body RequestBody requestBody);

    /**
     * 发布评论 车系
     */
    @POST("fc/comment/seriesadd")
    Call<CommonResponse<CommentResultData>> commentSeries(@Body RequestBody requestBody);

    /**
     * 收藏经销商
     */
    @POST("fc/rvagency/collect")
    Call<CommonResponse<String>> collectDealer(@Body RequestBody requestBody);

    /**
     * 询价 / 预约看车
     */
    @POST("fc/rvagency/consult")
    Call<CommonResponse<Boolean>> consultPriceOrSeeCar(@Body RequestBody requestBody);

    /**
     * 收藏车型
     */
    @POST("fc/rv/collect")
    Call<CommonResponse<String>> collectVehicleMode(@Body RequestBody requestBody);


    /**
     * 根据经销商ID 获取经销商详情
     */
    @GET("fc/rvagency/info")
    Call<CommonResponse<VehicleDealerDetailData>> getDealerInfoData(@Query("id") String id);

    /**
     * 根据经销商ID 获取经销商图库
     */
    @GET("fc/rvagency/imgList")
    Call<CommonListResponse<VehicleDealerImageData>> getVehicleDealerImageData(@Query("id") String id);

    /**
     * 车型排行榜菜单列表
     */
    @GET("fc/rank/menulist")
    Call<CommonListResponse<VehicleRankMenuData>> getVehicleMenuList();

    /**
     * 车型排行榜列表---车型
     */
    @GET("fc/rank/list")
    Call<CommonListResponse<VehicleRankModeData>> getVehicleRankModeList(@Query("level") int level);

    /**
     * 车型点赞详情页面
     */
    @GET("rvpraise/detail")
    Call<CommonResponse<VehiclePraiseDetailData>> getVehiclePraiseDetail(@Query("rv_id") String rvId);

    /**
     * 车型筛选结果数量
     */
    @GET("fc/rv/filterNumber")
    Call<CommonListResponse<VehicleFiltrateNumberResultData>> getFiltrateNumber(@QueryMap Map<String, Object> optionsMap);

    /**
     * 车型筛选结果列表
     */
    @GET("fc/rv/filter")
    Call<CommonListResponse<VehicleModeData>> getFiltrateVehicleData(@QueryMap Map<String, Object> optionsMap);

    /**
     * 车型筛选的条件
     */
    @GET("fc/rv/conf")
    Call<CommonResponse<VehicleFiltrateConfigConditionData>> getMoreConfigCondition();
}
