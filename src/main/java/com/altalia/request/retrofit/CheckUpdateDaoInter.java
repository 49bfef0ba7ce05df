package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.UpdateData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 检查更新相关Api接口
 */
public interface CheckUpdateDaoInter {
    /**
     * 检查更新
     */
    @POST("common/checkVersion")
    Call<CommonResponse<UpdateData>> checkUpdate(@Body RequestBody requestBody);
}
