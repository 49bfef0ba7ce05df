/*
 * Declares Retrofit POST endpoints for sending and checking phone codes. Each method takes a
 * prebuilt okhttp RequestBody and returns an unexecuted Call wrapped in CommonResponse, so callers
 * choose when to run it and how to read the payload.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.TokenData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 验证码获取 及验证相关Api接口
 */
public interface GetCodeDaoInter {
    @POST("common/sendcode")
    Call<CommonResponse> getCode(@Body RequestBody requestBody);

    @POST("common/sendmsg")
    Call<CommonResponse> getMsg(@Body RequestBody requestBody);

    @POST("user/bangTelSendmsg")
    Call<CommonResponse> bindPhoneGetCode(@Body RequestBody requestBody);

    @POST("user/editBangTelSendmsg")
    Call<CommonResponse> getChangeBindPhoneMsg(@Body RequestBody requestBody);

    @POST("user/editTelSendmsg")
    Call<CommonResponse> getChangePhoneMsg(@Body RequestBody requestBody);

    /**
     * Unlike the send endpoints above, the response carries a TokenData payload.
     */
    @POST("common/checkmsg")
    Call<CommonResponse<TokenData>> checkMsg(@Body RequestBody requestBody);

    /**
     * The path keeps its capitalised segments as written, since Retrofit resolves it against the
     * base URL without changing case.
     */
    @POST("User/Account/validateTel")
    Call<CommonResponse<Boolean>> checkPhone(@Body RequestBody requestBody);

    @POST("user/editTelVerifymsg")
    Call<CommonResponse<TokenData>> checkChangePhoneMsg(@Body RequestBody requestBody);

    @POST("user/editTelBang")
    Call<CommonResponse> changeBindPhone(@Body RequestBody requestBody);

    /**
     * The response carries an AuthorData payload.
     */
    @POST("user/editTelBangVerify")
    Call<CommonResponse<AuthorData>> checkChangeBindPhone(@Body RequestBody requestBody);
}
