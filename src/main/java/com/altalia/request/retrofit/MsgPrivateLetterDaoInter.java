package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterListData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 消息私信相关Api接口
 */
public interface MsgPrivateLetterDaoInter {
    /**
     * 获取私信列表
     */
    @GET("easemob/dialogue/list")
    Call<CommonResponse<PrivateLetterListData>> getMsgPrivateLetter(@QueryMap Map<String, String> map);

    /**
     * 删除私信会话
     */
    @POST("easemob/dialogue/clean")
    Call<CommonResponse> delMsgPrivateLetter(@Body RequestBody requestBody);

    /**
     * 设置 私信已读
     */
    @POST("easemob/dialogue/read")
    Call<CommonResponse<PrivateLetterData>> readMsgPrivateLetter(@Body RequestBody requestBody);

    /**
     * 私信置顶
     */
    @POST("easemob/dialogue/top")
    Call<CommonResponse> toppingMsgPrivateLetter(@Body RequestBody requestBody);

    /**
     * 私信取消置顶
     */
    @POST("easemob/dialogue/untop")
    Call<CommonResponse> unToppingMsgPrivateLetter(@Body RequestBody requestBody);
}
