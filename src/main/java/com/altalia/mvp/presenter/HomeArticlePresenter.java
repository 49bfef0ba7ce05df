/*
 * Drives three article actions against the server and reports each back to the HomeArticleInter
 * view: loading the article list, sending a thumbs-up for an article id, and following an
 * article's author. Each public method builds a request, either a query map or a JSON body, stores
 * the Retrofit call in its own field so cancelRequest can cancel it, and enqueues it. Callbacks
 * pass through a result helper that checks for a view, a non-null body and isSuccess(), and
 * otherwise falls through to the matching error helper. The extra argument (isRefresh, position or
 * the article bean) is carried unchanged from request to view.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.HomeArticleInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.article.HomeArticleData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页文章模版presenter
 */
public class HomeArticlePresenter extends MVPBasePresenter<HomeArticleInter> {

    /**
     * Each action has its own call field. Starting the same action again overwrites the field, so
     * cancelRequest reaches only the latest call of each kind.
     */
    private Call<CommonResponse<String>> thumbUpArticleCall;
    private Call<CommonResponse<String>> mFollowCall;


    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(articleListCall);
        cancelCall(thumbUpArticleCall);
        cancelCall(mFollowCall);
    }

    private Call<CommonResponse<HomeArticleData>> articleListCall;


    /**
     * 获取首页文章列表
     */
    public void getArticleList(HomeInfoRequestBean homeInfoRequestBean,
                               final boolean isRefresh) {
        ArticleDaoInter articleDaoInter = getRetrofit().create(ArticleDaoInter.class);
        // Refresh and paging exclusive: a refresh sends refresh=1 with no page, and otherwise the
        // bean's page is sent. For example, isRefresh=false with getFromPage()==1 sends query and
        // page to getArticleListFromUserDetail.
        HashMap<String, String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map, "query", homeInfoRequestBean.getQuery());
        if (isRefresh) {
            StringUtils.buildMapKeyValue(map, "refresh", "1");
        } else {
            StringUtils.buildMapKeyValue(map, "page", homeInfoRequestBean.getPage());
        }
        // A fromPage of 1 switches to the user-detail endpoint; any other value uses the general
        // list endpoint.
        if (homeInfoRequestBean.getFromPage() == 1) {
            articleListCall = articleDaoInter.getArticleListFromUserDetail(map);
        } else {
            articleListCall = articleDaoInter.getArticleList(map);
        }
        articleListCall.enqueue(new Callback<CommonResponse<HomeArticleData>>() {
            @Override
            public void onResponse(Call<CommonResponse<HomeArticleData>> call,
                                   Response<CommonResponse<HomeArticleData>> response) {
                if (response != null) {
                    // isRefresh is captured by the callback and passed back unchanged, so the view
                    // receives the same flag the request was made with.
                    onGetArticleResult(response.body(), isRefresh);
                } else {
                    onGetArticleError(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<HomeArticleData>> call, Throwable t) {
                onGetArticleError(t.getMessage(), isRefresh);
            }
        });
    }


    private void onGetArticleResult(CommonResponse<HomeArticleData> response,
                                    boolean isRefresh) {
        HomeArticleInter homeArticleInter = getViewInterface();
        if (homeArticleInter == null) {
            return;
        }
        if (response == null) {
            onGetArticleError(null, isRefresh);
            return;
        }
        // A non-success response is reported with a null message; the server's getMsg() is not
        // forwarded here.
        if (response.isSuccess()) {
            homeArticleInter.onGetArticleResult(response, isRefresh);
        } else {
            onGetArticleError(null, isRefresh);
        }
    }

    private void onGetArticleError(String msg,
                                   boolean isRefresh) {
        HomeArticleInter homeArticleInter = getViewInterface();

        if (homeArticleInter == null) {
            return;
        }
        homeArticleInter.onGetArticleError(msg, isRefresh);
    }

    public void thumbsUpArticle(final String id, final int position) {
        // Only the article id is set on the request bean before it is serialized to JSON.
        ThumbsUpRequestBean thumbsUpRequestBean = new ThumbsUpRequestBean();
        thumbsUpRequestBean.setId(id);
        ArticleDaoInter articleDaoInter = getRetrofit().create(ArticleDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(thumbsUpRequestBean);
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), json);
        thumbUpArticleCall = articleDaoInter.thumbUpArticle(body);
        thumbUpArticleCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call,
                                   Response<CommonResponse<String>> response) {
                if (response != null) {
                    // position is returned untouched, so the view gets back the list position the
                    // caller passed in.
                    onThumbsUpResult(response.body(), position);
                } else {
                    onThumbsUpError(null, position);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(t.getMessage(), position);
            }
        });

    }

    private void onThumbsUpResult(CommonResponse<String> response,int position) {
        HomeArticleInter homeArticleInter = getViewInterface();
        // A missing view or a null body both go to onThumbsUpError, which returns without effect
        // when the view is gone. The view therefore sees a null-message error only for a null
        // body.
        if (homeArticleInter == null || response == null) {
            onThumbsUpError(null, position);
            return;
        }
        if (response.isSuccess()) {
            // The server message is toasted only when getEnergy_toast() is null. When it is set,
            // no toast is shown here, but the view is still notified.
            if(response.getEnergy_toast() == null){
                FToastUtils.toastCenter(response.getMsg());
            }
            homeArticleInter.onThumbsUpResult(response,position);
        } else {
            onThumbsUpError(null, position);
        }
    }

    private void onThumbsUpError(String msg, int position) {
        HomeArticleInter homeArticleInter = getViewInterface();
        if (homeArticleInter == null) {
            return;
        }
        homeArticleInter.onThumbsUpError(msg, position);
    }

    public void followUser(final ArticleDetailBean articleDetailBean) {
        // articleDetailBean and its author are dereferenced straight away, so both must be
        // non-null.
        final AuthorData authorData = articleDetailBean.getAuthor();
        FollowUserRequestBean followUserRequestBean = new FollowUserRequestBean();
        followUserRequestBean.setId(authorData.getId());
        // The request pairs the author's id with the current user's id from UserHelper.
        followUserRequestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter hostFollowDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String data = gson.toJson(followUserRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), data);
        mFollowCall = hostFollowDaoInter.followUser(requestBody);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call,
                                   Response<CommonResponse<String>> response) {
                if (response != null) {
                    // The whole ArticleDetailBean travels back to the view, so it receives the
                    // article the follow request was made for.
                    onFollowResult(response.body(), articleDetailBean);
                } else {
                    onFollowError(null, articleDetailBean);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // The Throwable message is dropped here, unlike in the list and thumbs-up failure
                // paths.
                onFollowError(null, articleDetailBean);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> response,
                                ArticleDetailBean articleDetailBean) {
        HomeArticleInter homeArticleInter = getViewInterface();
        if (homeArticleInter == null || response == null) {
            onFollowError(null, articleDetailBean);
            return;
        }
        // As with the list, a false isSuccess() reaches the view as an error with a null message.
        if (response.isSuccess()) {
            homeArticleInter.onFollowResult(response,articleDetailBean);
        } else {
            onFollowError(null, articleDetailBean);
        }
    }

    private void onFollowError(String msg, ArticleDetailBean articleDetailBean) {
        HomeArticleInter homeArticleInter = getViewInterface();
        if (homeArticleInter == null) {
            return;
        }
        homeArticleInter.onFollowError(msg, articleDetailBean);
    }
}
