/*
 * Retrofit service with one POST that sends a caller-built body and returns the Qiniu upload token
 * as a String inside CommonResponse.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoDaoInter {

    /**
     * 获取七牛uploadToken
     */
    @POST("qiniu/getUploadToken")
    Call<CommonResponse<String>> getQiniuUploadToken(@Body RequestBody requestBody);

}
