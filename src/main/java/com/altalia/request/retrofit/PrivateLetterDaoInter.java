/*
 * Declares the Retrofit endpoints for private messaging on the easemob paths: fetching account
 * data, looking up a conversation by its id, and sending, listing, deleting, recalling and
 * clearing messages, plus adding and removing blacklist entries. Each method returns an unsent
 * Call that the caller runs with execute or enqueue. Each Call runs once; a retry needs a clone.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.EmClientAccountData;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterLastData;
import com.altalia.response.bean.PrivateLetterMsgListData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Bodies are sent as passed, so the caller builds each RequestBody and its content type.
 * getMsgList appends every map entry as a query parameter, and Retrofit throws on a null key or
 * value there.
 */
public interface PrivateLetterDaoInter {

    //设置举报、屏蔽信息
    @POST("easemob/black/add")
    Call<CommonResponse<String>> shield(@Body RequestBody body);

    //移除黑名单
    @POST("easemob/black/del")
    Call<CommonResponse<String>> unShield(@Body RequestBody body);

    //获取用户的环信账户信息
    @GET("easemob/dialogue/myaccount")
    Call<CommonResponse<EmClientAccountData>> createEMClientAccount();

    //根据会话id获取会话详情
    @GET("easemob/dialogue/detailbydialogueid")
    Call<CommonResponse<PrivateLetterData>> getDialogueDetail(@Query("dialogue_id") String dialogueId);

    //发送私信
    @POST("easemob/message/add")
    Call<CommonResponse<PrivateLetterLastData>> sendMsg(@Body RequestBody body);

    //获取消息列表
    @GET("easemob/message/list")
    Call<CommonResponse<PrivateLetterMsgListData>> getMsgList(@QueryMap Map<String, String> mapSubmit);

    //删除自己的消息
    @POST("easemob/message/del")
    Call<CommonResponse<String>> delMsg(@Body RequestBody body);

    //撤回消息
    @POST("easemob/message/recall")
    Call<CommonResponse<String>> recallMsg(@Body RequestBody body);

    //清空与某人的聊天记录
    @POST("easemob/message/clean")
    Call<CommonResponse<String>> clearMsg(@Body RequestBody body);
}
