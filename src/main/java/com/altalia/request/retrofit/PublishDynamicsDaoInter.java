/*
 * Declares two Retrofit endpoints for posting: a camp search that sends its query map as
 * parameters and returns a list wrapper, and a post creation call that sends a prebuilt body.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CampNearbyData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PublishDynamicsDaoInter {

    //模糊推荐搜索营地
    @GET("camp/search")
    Call<CommonListResponse<CampNearbyData>> searchCamps(@QueryMap Map<String, String> mapCamp);

    //发布动态
    @POST("post/create")
    Call<CommonResponse> publishDynamics(@Body RequestBody body);

}
