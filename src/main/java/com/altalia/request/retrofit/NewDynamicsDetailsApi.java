package com.altalia.request.retrofit;

import com.altalia.other.bean.base.BaseResultInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 动态相关Api接口 new
 */
public interface NewDynamicsDetailsApi {

    /**
     * 设置精华
     */
    @POST("/community/public/circle/circle/setessence")
    Observable<BaseResultInfo> setEssence(@Body RequestBody requestBody);

    /**
     * 设置置顶
     */
    @POST("/community/public/circle/circle/settop")
    Observable<BaseResultInfo> setTop(@Body RequestBody requestBody);
}
