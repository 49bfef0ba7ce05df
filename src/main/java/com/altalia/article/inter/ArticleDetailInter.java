/*
 * Presenter-to-view contract of the article detail screen, with one success and one error callback
 * per request. The detail, comment list and comment submit results arrive as the Retrofit
 * Response, so the view also has the HTTP status; the other results get only the envelope. Follow
 * and like callbacks echo back the author or id in both outcomes, and delete does so only on
 * success, so the view can update the matching item.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import retrofit2.Response;

/**
 * View callbacks of the article detail screen: the article, its comments, follow, delete and likes.
 */
public interface ArticleDetailInter extends MVPBaseInter {
    void onGetArticleDetailResult(Response<CommonResponse<ArticleDetailBean>> response);
    void onGetArticleDetailError(String msg);
    void onGetArticleCommentListResult(Response<CommonResponse<CommentListData>> response);
    void onGetArticleCommentListError(String msg);
    void onSubmitCommentResult(Response<CommonResponse<CommentResultData>> response);
    void onSubmitCommentError(String msg);
    void onFollowResult(CommonResponse<String> response, AuthorData data);
    void onFollowError(String msg, AuthorData data);
    void onDelDataResult(CommonResponse response, String id);
    void onDelDataError(String msg);
    void onThumbsUpCommentResult(CommonResponse<String> response, String commentId);
    void onThumbsUpCommentError(String msg, String commentId);
    void onThumbsUpResult(CommonResponse<String> response, String id);
    void onThumbsUpError(String msg, String id);
}
