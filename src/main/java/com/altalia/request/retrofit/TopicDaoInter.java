/*
 * Declares Retrofit endpoints for topics: recommended types, the full list, a user's own topics,
 * search and lookup by title, the posts related to a topic, and creating one. List results come in
 * CommonListResponse, and single results come in CommonResponse.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.TopicDetailData;
import com.altalia.response.circle.TopicData;
import com.altalia.response.circle.TopicTypeData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit converts each value in the two Map<String, Object> query maps to a string before
 * appending it. This lets values such as page numbers be passed as Integer.
 */
public interface TopicDaoInter {
    //获取话题类型
    @GET("topic/recommendList")
    Call<CommonResponse<TopicTypeData>> getTopicTypeData();

    //获取话题列表
    @GET("topic/tlist")
    Call<CommonListResponse<TopicData>> getTopicListData();

    //获取话题详情数据
    @GET("Topic/relatedList")
    Call<CommonListResponse<DynamicsNewData>> getTopicDetailListData(@QueryMap Map<String, Object> mapPost);

    //获取我的话题
    @GET("topic/myTopic")
    Call<CommonListResponse<TopicData>> getMyTopicData(@QueryMap Map<String, Object> map);
    //搜索话题
    @GET("topic/search")
    Call<CommonListResponse<TopicData>> startSearchTopic(@Query("title") String topic);

    //获取话题信息
    @GET("topic/info")
    Call<CommonResponse<TopicDetailData>> getTopicDetail(@Query("title") String topic);

    //新建话题
    @POST("topic/add")
    Call<CommonResponse<String>> createTopic(@Body RequestBody body);

}
