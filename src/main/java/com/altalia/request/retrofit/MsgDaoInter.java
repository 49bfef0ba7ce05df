package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.MsgListData;
import com.altalia.response.bean.MsgNumData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 消息相关Api接口
 */
public interface MsgDaoInter {
    /**
     * 获取用户最新消息 类型数量
     */
    @GET("user/getUserNotifyNum")
    Call<CommonResponse<MsgNumData>> getNewMsg();

    /**
     * 获取消息列表
     */
    @GET("notify/nlist")
    Call<CommonResponse<MsgListData>> getMsgList(@QueryMap Map<String, String> map);
}
