package com.altalia.request.retrofit;

import com.altalia.base.response.GooglePoiDetailResponse;
import com.altalia.base.response.GoogleSearchResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 谷歌搜索框相关Api接口
 */
public interface GoogleSearchDaoInter {

    /**
     * Google 搜索框搜索
     */
    @GET("queryautocomplete/json")
    Call<GoogleSearchResponse> startGoogleSearch(@QueryMap HashMap<String, String> search);

    /**
     * Google 搜索框 搜索详情
     */
    @GET("details/json")
    Call<GooglePoiDetailResponse> getGooglePoiDetail(@QueryMap HashMap<String, String> search);

}
