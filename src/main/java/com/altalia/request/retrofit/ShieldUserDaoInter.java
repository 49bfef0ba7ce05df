/*
 * Declares Retrofit endpoints for the blacklist: a list whose int argument is sent as the page
 * query parameter, and add and remove calls. These POST a caller-built body to the same
 * easemob/black paths that PrivateLetterDaoInter uses.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.ShieldListData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShieldUserDaoInter {

    //获取某人的屏蔽列表
    @GET("easemob/black/list")
    Call<CommonResponse<ShieldListData>> getShieldList(@Query("page") int id);

    //屏蔽某人
    @POST("easemob/black/add")
    Call<CommonResponse<String>> shield(@Body RequestBody params);

    //移除黑名单
    @POST("easemob/black/del")
    Call<CommonResponse<String>> unShield(@Body RequestBody params);

}
