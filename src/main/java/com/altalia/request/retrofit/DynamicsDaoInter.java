package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.ait.RvLimoNewsListData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.RecommendTopData;
import com.altalia.response.bean.SubjectDetailData;
import com.altalia.response.bean.UserDetailInfoData;
import com.altalia.response.circle.PublishDynamicRecommendData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 动态相关Api接口
 */
public interface DynamicsDaoInter {
    /**
     * 获取 最新动态/关注动态 列表
     */
    @GET("cms/nav/getList")
    Call<CommonResponse<DynamicsListData>> getNewestDynamicsData(@QueryMap Map<String, String> map);
    /**
     * 获取 最新动态/关注动态 列表
     */
    @GET("user/homepagelist")
    Call<CommonResponse<DynamicsListData>> getNewestDynamicsDataFromUserDetail(@QueryMap Map<String, String> map);

    /**
     * 获取 关注页面 数据
     */
    @GET("cms/nav/getList")
    Call<CommonResponse<RvLimoNewsListData>> getHomeFollowData(@QueryMap Map<String, String> map);

    /**
     * 获取 推荐 列表
     */
    @GET("cms/nav/getList")
    Call<CommonResponse<DynamicsNewListData>> getHomeInfoData(@QueryMap Map<String, String> map);
    /**
     * 获取 推荐 列表
     */
    @GET("user/homepagelist")
    Call<CommonResponse<DynamicsNewListData>> getHomeInfoDataFromUserDetail(@QueryMap Map<String, String> map);


    /**
     * 首页动态和文章直接推荐
     */
    @GET("cms/article/recommend")
    Call<CommonListResponse<DynamicsNewData>> getHomeRecommendData(@QueryMap Map<String, String> map);

    /**
     *获取 圈子首页数据
     */
    @GET("circle/circle/feeds")
    Call<CommonResponse<RvLimoNewsListData>> getCircleDetailHomeData(@QueryMap Map<String, String> map);

    /**
     * 获取 关注的人的动态 列表
     */
    @GET("index/feed?type=dynamic_post")
    Call<CommonResponse<DynamicsListData>> getFollowDynamicsData(@QueryMap Map<String, String> map);

    /**
     * 点赞首页资讯
     */
    @POST("cms/article/doThumbup")
    Call<CommonResponse<String>> thumbsUpHomeInfo(@Body RequestBody requestBody);
    /**
     * 点赞首页评论
     */
    @POST("cms/comment/replyCredit")
    Call<CommonResponse<String>> thumbsUpHomeInfoComment(@Body RequestBody requestBody);

    /**
     * 获取用户主页数据
     */
    @GET("user/homepagenew")
    Call<CommonResponse<UserDetailInfoData>> getUserDetailInfoData(@QueryMap Map<String, String> map);

    /**
     * 获取 关注页面 热门动态的数据
     */
    @GET("index/feed")
    Call<CommonResponse<RvLimoNewsListData>> getLimoNewsData(@Query("page") int page);

    /**
     * 获取 user详情 动态 列表
     */
    @GET("user/postlist")
    Call<CommonResponse<DynamicsListData>> getUserDynamicsData(@QueryMap Map<String, String> map);

    /**
     * 点赞 动态
     */
    @POST("post/credit")
    Call<CommonResponse<String>> thumbsUp(@Body RequestBody requestBody);

    /**
     * 点赞 评论
     */
    @POST("post/replyCredit")
    Call<CommonResponse<String>> thumbsUpComment(@Body RequestBody requestBody);

    /**
     * 删除动态
     */
    @POST("post/del")
    Call<CommonResponse> delDynamics(@Body RequestBody requestBody);

    /**
     * 关注用户
     */
    @POST("relation/follow")
    Call<CommonResponse<String>> followUser(@Body RequestBody requestBody);

    /**
     * 获取对话室id
     */
    @GET("easemob/dialogue/find")
    Call<CommonResponse<String>> getDialogueIdData(@Query("touid") String uid);

    /**
     * 获取 文章/动态 话题 列表
     */
    @GET("Topic/recommendTopic")
    Call<CommonListResponse<RecommendTopData>> getRecommendTopData();

    /**
     * 获取 专题 详情
     */
    @GET("SpecialTopic/info")
    Call<CommonResponse<SubjectDetailData>> getSubjectDetailData(@Query("id") String id);

    /**
     * 获取 专题 详情 列表
     */
    @GET("SpecialTopic/relatedList")
    Call<CommonListResponse<DynamicsNewData>> getSubjectDetailListData(@QueryMap Map<String, Object> map);

    /**
     * 转发hotlimonews
     */
    @POST("post/forward")
    Call<CommonResponse> repostLimoNews(@Body RequestBody requestBody);

    /**
     * 获取发布动态所需数据
     */
    @GET("post/createRecommend")
    Call<CommonResponse<PublishDynamicRecommendData>> getPublishDynamicRecommendData();

    /**
     * 发布动态
     */
    @POST("post/create")
    Call<CommonResponse> startPublishDynamics(@Body RequestBody requestBody);



}
