package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 动态相关Api接口
 */
public interface DynamicsDetailsDaoInter {
    /**
     * 获取 动态详情
     */
    @GET("post/info")
    Call<CommonResponse<DynamicsDetailsData>> getDynamicsDetails(@Query("id") String id);

    /**
     * 获取 动态详情 页面评论列表
     */
    @GET("post/content")
    Call<CommonResponse<CommentListData>> getDynamicsDetailsCommentList(@Query("id") String id, @Query("page") int page);

    /**
     * 获取 首页资讯 详情
     */
    @GET("cms/article/detail")
    Call<CommonResponse<HomeInfoDetailData>> getHomeInfoDetails(@Query("id") String id);

    /**
     * 新最新动态评论列表
     */
    @GET("cms/comment/list")
    Call<CommonResponse<CommentListData>> getHomeInfoDetailsCommentList(@Query("id") String id, @Query("page") int page);

    /**
     * 提交 回复 评论
     */
    @POST("post/reply")
    Call<CommonResponse<CommentResultData>> submitComment(@Body RequestBody requestBody);

    /**
     * 提交 首页推荐 回复 评论
     */
    @POST("cms/comment/add")
    Call<CommonResponse<CommentResultData>> submitHomeInfoReplyComment(@Body RequestBody requestBody);

}
