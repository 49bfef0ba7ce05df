/*
 * Runs the network requests of an article detail screen: it loads the article and its comments,
 * posts a comment, follows the author, deletes the article, likes a comment or the article, and
 * deletes a discussion entry. Every public method but deleteDiscuss builds a Retrofit call (with a
 * Gson-made application/json body where needed), stores the call in its own field and enqueues it.
 * The callback hands the response to a private handler, which checks getViewInterface for null and
 * then calls the matching ArticleDetailInter method. cancelRequest cancels every stored call after
 * the base presenter's own cancel.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.ArticleDetailInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.CommonDetailsActivity;
import com.altalia.http.HttpService;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.ArticleSubmitCommentRequestBean;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * @Description: 文章详情
 */
public class ArticleDetailPresenter extends MVPBasePresenter<ArticleDetailInter> {

    /**
     * Each request kind has one field that keeps only its latest call, so cancelRequest can reach
     * it. Starting the same request again overwrites the reference to the earlier call.
     */
    private Call<CommonResponse<ArticleDetailBean>> articleDetailCall;
    private Call<CommonResponse<CommentListData>> articleCommentListCall;
    private Call<CommonResponse<CommentResultData>> commonResponseCall;
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse> deleteArticleCall;
    //点赞评论
    private Call<CommonResponse<String>> thumbCommentCall;

    // 点赞文章
    private Call<CommonResponse<String>> thumbUpArticleCall;
    /**
     * Sends the delete through HttpService with a JsonCallBack, not through Retrofit. No field
     * here holds this request, so the cancelCall lines in cancelRequest do not cover it. Both
     * outcomes cast the view to CommonDetailsActivity, so this method needs that activity as the
     * attached view. On success the id is passed back, so the activity gets the entry that was
     * removed.
     */
    public void deleteDiscuss(String id){
        new HttpService().deleteDiscuss(id).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData result) {
                if (getViewInterface() == null) {
                    return;
                }
                ((CommonDetailsActivity)getViewInterface()) .deleteDiscussSuccess(id);

            }

            @Override
            public void onError(Response<HttpData> response) {
                // super.onError runs before the view check, so it runs even when no view is
                // attached.
                super.onError(response);
                if (getViewInterface() == null) {
                    return;
                }
                ((CommonDetailsActivity)getViewInterface()) .deleteDiscussFailed();
            }
        });
    }
    @Override
    public void cancelRequest() {
        // The base cancel runs first. Each cancelCall then gets the latest call of one request
        // kind; if a request never started, its field is still null and is passed as it is.
        super.cancelRequest();
        cancelCall(articleDetailCall);
        cancelCall(articleCommentListCall);
        cancelCall(commonResponseCall);
        cancelCall(mFollowCall);
        cancelCall(deleteArticleCall);
        cancelCall(thumbCommentCall);
        cancelCall(thumbUpArticleCall);
    }

    /**
     * 获取文章详情
     */
    public void getArticleDetail(int articleId) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        // Passes the raw Retrofit response to the view rather than its body, so the view reads
        // the body itself; only bodies whose success flag is set reach it.
        articleDetailCall = dao.getArticleDetail(articleId);
        articleDetailCall.enqueue(new Callback<CommonResponse<ArticleDetailBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArticleDetailBean>> call, retrofit2.Response<CommonResponse<ArticleDetailBean>> response) {
                if (response != null) {
                    onGetArticleDetailResult(response);
                } else {
                    onGetArticleDetailError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ArticleDetailBean>> call, Throwable t) {
                // Unlike the follow and camp handlers, a network failure here passes the
                // Throwable's message on to the view.
                onGetArticleDetailError(t.getMessage());
            }
        });
    }

    /**
     * A 2xx reply reaches the view only when its body's success flag is set; otherwise the error
     * carries the server msg.
     */
    private void onGetArticleDetailResult(retrofit2.Response<CommonResponse<ArticleDetailBean>> result) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (result.isSuccessful() && result.body() != null && result.body().isSuccess()) {
            inter.onGetArticleDetailResult(result);
        } else {
            // A non-2xx status or a missing body is reported with a null message.
            onGetArticleDetailError(result.body() == null ? null : result.body().getMsg());
        }
    }

    private void onGetArticleDetailError(String msg) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetArticleDetailError(msg);
    }


    //------------------------article评论------------------------------------

    /**
     * 获取文章评论
     */
    public void getArticleCommentsList(int articleId) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        // Same pattern as the detail request: the view receives the whole Retrofit response on
        // success.
        articleCommentListCall = dao.getArticleCommentList(articleId);
        articleCommentListCall.enqueue(new Callback<CommonResponse<CommentListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentListData>> call, retrofit2.Response<CommonResponse<CommentListData>> response) {
                if (response != null) {
                    onGetArticleCommentListResult(response);
                } else {
                    onGetArticleCommentListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentListData>> call, Throwable t) {
                // As with the detail request, a network failure forwards the Throwable's message.
                onGetArticleCommentListError(t.getMessage());
            }
        });

    }

    /**
     * As for the detail, a body whose success flag is false is reported as an error.
     */
    private void onGetArticleCommentListResult(retrofit2.Response<CommonResponse<CommentListData>> result) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (result.isSuccessful() && result.body() != null && result.body().isSuccess()) {
            inter.onGetArticleCommentListResult(result);
        } else {
            // The error goes straight to the view here, not through onGetArticleCommentListError,
            // so the view check above is the only one on this path.
            inter.onGetArticleCommentListError(result.body() == null ? null : result.body().getMsg());
        }
    }

    private void onGetArticleCommentListError(String msg) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetArticleCommentListError(msg);
    }

    /**
     * 评论文章
     */
    public void submitComment(ArticleSubmitCommentRequestBean articleSubmitCommentRequestBean) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        Gson gson = new Gson();
        // Gson serializes the fields of the request bean, and that JSON string becomes the request
        // body.
        String jsonStr = gson.toJson(articleSubmitCommentRequestBean);
        // Because the media type names charset utf-8, OkHttp encodes the JSON string as UTF-8
        // bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        commonResponseCall = dao.addArticleComment(body);
        commonResponseCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call,
                                   retrofit2.Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    onSubmitCommentResult(response);
                } else {
                    onSubmitCommentError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                // A failed post reaches the view with the Throwable's message.
                onSubmitCommentError(t.getMessage());
            }
        });
    }


    /**
     * On success (2xx with a body whose success flag is set) a centered toast shows the server
     * msg, but only when no energy_toast is present, so the view can show the energy toast
     * instead. The toast runs before the view callback. Otherwise the error carries the server msg.
     */
    private void onSubmitCommentResult(retrofit2.Response<CommonResponse<CommentResultData>> result) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (result.isSuccessful() && result.body() != null && result.body().isSuccess()) {
            if (result.body().getEnergy_toast() == null) {
                FToastUtils.toastCenter(result.body().getMsg());
            }
            inter.onSubmitCommentResult(result);
        } else {
            inter.onSubmitCommentError(result.body() == null ? null : result.body().getMsg());
        }

    }

    private void onSubmitCommentError(String msg) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onSubmitCommentError(msg);
    }


    /**
     * 关注用户
     */
    public void followUser(final AuthorData authorData) {
        // The follow target is the author's id. It is sent together with the current user's id,
        // which comes from UserHelper.
        FollowUserRequestBean bean = new FollowUserRequestBean();
        bean.setId(authorData.getId());
        bean.setUid(UserHelper.getInstance().getUserId());//关注加用户ID

        DynamicsDaoInter dao = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        mFollowCall = dao.followUser(body);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, retrofit2.Response<CommonResponse<String>> response) {
                if (response != null) {
                    CommonResponse<String> requestData = response.body();
                    // The same AuthorData object is passed to every outcome, success or error, so
                    // the view gets back the author the request was for.
                    onFollowResult(requestData, authorData);
                } else {
                    onFollowError(null, authorData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // A failed call reports a null message. The Throwable's message is not forwarded,
                // unlike in the detail and comment requests.
                onFollowError(null, authorData);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> data, AuthorData authorData) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // Retrofit gives a null body for a non-2xx status, and that is reported as an error with
        // no message.
        if (data == null) {
            inter.onFollowError(null, authorData);
            return;
        }
        if (data.isSuccess()) {
            inter.onFollowResult(data, authorData);
        } else {
            inter.onFollowError(data.getMsg(), authorData);
        }
    }

    private void onFollowError(String msg, AuthorData authorData) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onFollowError(msg, authorData);
    }

    /**
     * 删除文章
     */
    public void deleteArticle(final SignalIdRequestBean signalIdRequestBean) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(signalIdRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        deleteArticleCall = dao.deleteArticle(body);
        deleteArticleCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, retrofit2.Response<CommonResponse> response) {
                if (response != null) {
                    CommonResponse data = response.body();
                    // The id comes from the request bean, not from the response. The view
                    // therefore learns which article went away even though the raw CommonResponse
                    // carries no typed data.
                    onDelArticleResult(data, signalIdRequestBean.getId());
                } else {
                    onDelArticleError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onDelArticleError(t.getMessage());
            }
        });
    }

    /**
     * On success the view gets the raw response together with the article id. Otherwise
     * onDelDataError receives the server msg, or null when there was no body.
     */
    private void onDelArticleResult(CommonResponse data, String articleId) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (data == null) {
            inter.onDelDataError(null);
            return;
        }
        if (data.isSuccess()) {
            inter.onDelDataResult(data, articleId);
        } else {
            inter.onDelDataError(data.getMsg());
        }
    }

    private void onDelArticleError(String msg) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onDelDataError(msg);
    }

    /**
     * 点赞评论
     */
    public void thumbsUpComment(final String commentId) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        Gson gson = new Gson();
        // The comment id is wrapped in a SignalIdRequestBean, the same bean type that
        // deleteArticle receives.
        SignalIdRequestBean bean = new SignalIdRequestBean();
        bean.setId(commentId);
        String jsonStr = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        thumbCommentCall = dao.thumbArticleComment(body);
        thumbCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, retrofit2.Response<CommonResponse<String>> response) {
                if (response != null) {
                    CommonResponse<String> requestData = response.body();
                    // The comment id goes with every outcome, so the view can update that one
                    // comment, for example a 200 reply with success false still names it.
                    onThumbsUpCommentResult(requestData, commentId);
                } else {
                    onThumbsUpCommentError(null, commentId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpCommentError(t.getMessage(), commentId);
            }
        });
    }

    private void onThumbsUpCommentResult(CommonResponse<String> data, String commentId) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (data == null) {
            inter.onThumbsUpCommentError(null, commentId);
            return;
        }
        if (data.isSuccess()) {
            inter.onThumbsUpCommentResult(data, commentId);
        } else {
            // A body whose success flag is false is reported with a null message, so the server
            // msg never reaches the view on this path. onDelArticleResult, by contrast, forwards
            // it.
            onThumbsUpCommentError(null, commentId);
        }
    }

    private void onThumbsUpCommentError(String msg, String commentId) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpCommentError(msg, commentId);
    }

    // 点赞文章
    public void thumbsUpArticle(String articleId) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        // An article like uses ThumbsUpRequestBean with only the id set.
        ThumbsUpRequestBean bean = new ThumbsUpRequestBean();
        bean.setId(articleId);
        String jsonStr = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        thumbUpArticleCall = dao.thumbUpArticle(body);
        thumbUpArticleCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, retrofit2.Response<CommonResponse<String>> response) {
                if (response != null) {
                    CommonResponse<String> requestData = response.body();
                    // The article id passed in is carried to every handler, so success and both
                    // error paths all report it.
                    onThumbsUpResult(requestData, articleId);
                } else {
                    onThumbsUpError(null, articleId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(t.getMessage(), articleId);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> data, String articleId) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (data == null) {
            inter.onThumbsUpError(null, articleId);
            return;
        }
        if (data.isSuccess()) {
            // As in onSubmitCommentResult, the centered toast shows the server msg only when
            // energy_toast is null, and it fires before the view callback.
            if (data.getEnergy_toast() == null) {
                FToastUtils.toastCenter(data.getMsg());
            }
            inter.onThumbsUpResult(data, articleId);
        } else {
            // As for comment likes, a body with the success flag false gives a null message
            // instead of the server msg.
            inter.onThumbsUpError(null, articleId);
        }
    }

    private void onThumbsUpError(String msg, String articleId) {
        ArticleDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpError(msg, articleId);
    }
}
