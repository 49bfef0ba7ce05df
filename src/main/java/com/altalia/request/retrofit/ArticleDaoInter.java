package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.response.article.ClassifyBean;
import com.altalia.response.article.HomeArticleData;
import com.altalia.response.article.TagBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 文章资讯相关Api接口
 */
public interface ArticleDaoInter {

    /**
     * 获取 文章列表
     */
    @GET("cms/nav/getList")
    Call<CommonResponse<HomeArticleData>> getArticleList(@QueryMap Map<String, String> map);
    /**
     * 获取 文章列表
     */
    @GET("user/homepagelist")
    Call<CommonResponse<HomeArticleData>> getArticleListFromUserDetail(@QueryMap Map<String, String> map);

    /**
     * 获取 我的文章 列表
     */
    @GET("article/myArticle")
    Call<CommonResponse<HomeArticleData>> getMyArticleList(@QueryMap Map<String, Object> map);

    /**
     * 获取 文章标签 列表
     */
    @GET("article/taglist")
    Call<CommonListResponse<TagBean>> getTagList();

    /**
     * 获取 文章分类 列表
     */
    @GET("article/catelist")
    Call<CommonListResponse<ClassifyBean>> getClassifyList();

    /**
     * 添加文章
     */
    @POST("article/add")
    Call<CommonResponse> addArticle(@Body Map<String, Object> map);

    /**
     * 编辑文章
     */
    @POST("article/edit")
    Call<CommonResponse> editArticle(@Body Map<String, Object> map);

    /**
     * 删除文章
     */
    @POST("article/del")
    Call<CommonResponse> deleteArticle(@Body RequestBody requestBody);
    /**
     * 删除我的文章
     */
    @POST("article/del")
    Call<CommonResponse> delMyArticle(@Body RequestBody requestBody);


    /**
     * 获取个人详情 文章列表
     */
    @GET("article/list")
    Call<CommonResponse<HomeArticleData>> getUserDetailArticleData(@Query("id") String id, @Query("page") int page);

    /**
     * 获取 文章详情
     */
    @GET("article/info")
    Call<CommonResponse<ArticleDetailBean>> getArticleDetail(@Query("id") int id);

    /**
     * 获取编辑状态的文章详情（包括草稿）
     */
    @GET("article/editinfo")
    Call<CommonResponse<ArticleDetailBean>> getEditArticleContent(@Query("id") int id);

    /**
     * 获取 文章评论 列表
     */
    @GET("articlecomment/list")
    Call<CommonResponse<CommentListData>> getArticleCommentList(@Query("id") int id);

    /**
     * 发表新增文章评论
     */
    @POST("articlecomment/add")
    Call<CommonResponse<CommentResultData>> addArticleComment(@Body RequestBody requestBody);

    /**
     * 文章详情页面的文章点赞
     */
    @POST("article/credit")
    Call<CommonResponse<String>> thumbUpArticle(@Body RequestBody requestBody);

    /**
     * 文章详情页面的评论点赞
     */
    @POST("articlecomment/credit")
    Call<CommonResponse<String>> thumbArticleComment(@Body RequestBody requestBody);

    /**
     * 营地广场
     */
    @GET("camp/list")
    Call<CommonListResponse<ArticleValueBean>> campList(@QueryMap Map<String, Object> map);
    /**
     * 营地搜索
     */
    @GET("camp/search")
    Call<CommonListResponse<ArticleValueBean>> searchCamps(@QueryMap Map<String, String> map);
}
