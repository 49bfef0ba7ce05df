/*
 * Declares two Retrofit endpoints for the push switch: a GET that reads its state as
 * PushStatusData and a POST that changes it with a body the caller builds.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.PushStatusData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PushDaoInter {

    //获取个推开关状态
    @GET("user/pushed")
    Call<CommonResponse<PushStatusData>> getPushStatus();

    //修改个推开关状态
    @POST("user/setPushed")
    Call<CommonResponse> updatePushStatus(@Body RequestBody params);
}
