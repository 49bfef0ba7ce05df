package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.PrivacySettingsData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 私聊隐私设置相关接口
 */
public interface PrivacySettingsDaoInter {

    /**
     * 获取私聊隐私设置
     */
    @GET("easemob/setting/detail")
    Call<CommonResponse<PrivacySettingsData>> getPrivacySettings();
    /**
     * 修改私聊隐私设置
     */
    @POST("easemob/setting/edit")
    Call<CommonResponse> updatePrivacySettings(@Body RequestBody requestBody);
}
