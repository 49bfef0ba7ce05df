package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AtlasListData;
import com.altalia.response.bean.CampAddData;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.MyCampData;
import com.altalia.response.bean.TransferLocationResultData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 营地相关Api接口
 */
public interface CamperDaoInter {
    /**
     * 获取 周围营地列表
     */
    @GET("camp/list")
    Call<CommonListResponse<CampNearbyData>> campList(@QueryMap Map<String, String> map);

    /**
     * 获取 营地 回复列表
     */
    @GET("camp/replyList")
    Call<CommonResponse<CampReplyListData>> getCampComments(@QueryMap Map<String, String> map);

    /**
     * 获取 营地 回复列表
     */
    @GET("cms/comment/list")
    Call<CommonResponse<CampReplyListData>> getCmsComments(@QueryMap Map<String, String> map);

    /**
     * 获取 我的营地 列表
     */
    @GET("camp/myCamp")
    Call<CommonListResponse<MyCampData>> myCampList(@QueryMap Map<String, String> map);

    /**
     * 点赞营地 回复
     */
    @POST("camp/replyCredit")
    Call<CommonResponse<String>> thumbsUpComment(@Body RequestBody requestBody);

    /**
     * 回复营地 回复
     */
    @POST("camp/reply")
    Call<CommonResponse<CommentResultData>> replyComment(@Body RequestBody requestBody);

    /**
     * 营地纠错
     */
    @POST("camp/putError")
    Call<CommonResponse> campErrorCorrection(@Body RequestBody requestBody);

    /**
     * 收藏营地
     */
    @POST("camp/collect")
    Call<CommonResponse> collectionCamp(@Body RequestBody requestBody);

    /**
     * 营地分享
     */
    @POST("camp/shareCamp")
    Call<CommonResponse> campShare(@Body RequestBody requestBody);

    /**
     * 获取营地详情数据
     */
    @GET("camp/info")
    Call<CommonResponse<CampDetailsData>> getCampDetailsData(@Query("uuid") String uuid);
    /**
     * 根据营地码获取营地详情数据
     */
    @GET("camp/getIdByCode")
    Call<CommonResponse<CampDetailsData>> getCampIdFromCode(@Query("coding") String uuid);

    /**
     * 获取营地相册
     */
    @GET("camp/imgList")
    Call<CommonResponse<AtlasListData>> getCampAtlas(@Query("id") String id);


    /**
     * 获取中心点坐标
     */
    @GET("map/geocoder")
    Call<CommonResponse<TransferLocationResultData>> getTransferLocation(@QueryMap Map<String, String> map);

    /**
     * 添加营地准备
     */
    @POST("camp/add")
    Call<CommonResponse<CampAddData>> campFirstAdd(@Body RequestBody requestBody);

    /**
     * 添加营地完成
     */
    @POST("camp/complete")
    Call<CommonResponse> campSecondAdd(@Body RequestBody requestBody);

}
