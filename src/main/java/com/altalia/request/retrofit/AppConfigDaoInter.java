package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AdvertisementData;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AppConfigData;
import com.altalia.response.bean.IpData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 应用配置相关Api接口
 */
public interface AppConfigDaoInter {
    /**
     * 获取用户IP地址
     */
    @GET("common/getCountry")
    Call<CommonResponse<IpData>> getIpLocation();

    /**
     * 获取app配置
     */
    @POST("Account/auth")
    Call<CommonResponse<AppConfigData>> getAppConfig();

    /**
     * 获取首页广告
     */
    @GET("startadv/newlist")
    Call<CommonResponse<AdvertisementData>> getAdvertisements();
    /**
     * 获取首页弹窗公告
     */
    @GET("notice/info")
    Call<CommonResponse<AnnouncementData>> getPopWindowContent(@Query("type") String type);
    /**
     * 获取 首页tips内容
     */
    @GET("common/tips")
    Call<CommonResponse<AnnouncementData>> getTipsContent();
    /**
     * 首页广告展示统计
     */
    @POST("startadv/show")
    Call<CommonResponse> onAdvertisementShow(@Body RequestBody requestBody);
    /**
     * 首页广告点击统计
     */
    @GET("startadv/clickadv")
    Call<CommonResponse> onAdvertisementClick(@Query("id") String id);
}
