/*
 * Declares Retrofit endpoints for the question-and-answer feature under the wdpost paths, plus a
 * user homepage list that reuses the QaListData shape. Feed-style calls take a query map, and
 * single items take an id query parameter. Every change (reply, like toggle, create, delete,
 * follow toggle) is a POST with a body the caller assembles.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.QaDetailsData;
import com.altalia.response.bean.QaListData;
import com.altalia.response.bean.QaReplyListData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method only builds an unsent Call; nothing is requested until the caller runs it, and one
 * Call instance can be run once.
 */
public interface QaDaoInter {
    //问答列表
    @GET("wdpost/feed")
    Call<CommonResponse<QaListData>> getQaList(@QueryMap Map<String, String> mapQaList);

    //问答详情
    @GET("wdpost/info")
    Call<CommonResponse<QaDetailsData>> getQaDetails(@Query("id") String postID);

    //获取问答回答列表
    @GET("wdpost/content")
    Call<CommonResponse<QaReplyListData>> getQaReplyContentList(@Query("id") String postID);

    //回复问答
    @POST("wdpost/reply")
    Call<CommonResponse<CommentResultData>> qaReplyComment(@Body RequestBody params);

    //对问答提交/取消评论列表点赞操作
    @POST("wdpost/digg")
    Call<CommonResponse> diggQaReply(@Body RequestBody params);

    //添加问答
    @POST("wdpost/create")
    Call<CommonResponse> publishQa(@Body RequestBody params);

    //删除问答
    @POST("wdpost/del")
    Call<CommonResponse> delQa(@Body RequestBody params);

    //进行关注/取消关注问答列表项操作
    @POST("wdpost/follow")
    Call<CommonResponse> followQa(@Body RequestBody params);

    //个人主页问答动态
    @GET("user/homepagelist")
    Call<CommonResponse<QaListData>> getQaListFromUserDetail(@QueryMap Map<String, String> mapQaList);

}
