/*
 * Presenter that requests a user's article list and likes an article through Retrofit, then
 * reports the outcome to a UserArticleInter view. Each public method builds its request, stores
 * the resulting Call in a field so cancelRequest can cancel it, and enqueues it. The callbacks go
 * to private helpers that drop the result when getViewInterface() returns null and otherwise call
 * the matching view method. For the article list, only failures are forwarded to the view. For
 * likes, both success and error carry the caller's position back unchanged.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.UserArticleInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserArticlePresenter extends MVPBasePresenter<UserArticleInter> {
    /**
     * Runs the base class cancellation first, then passes the latest list call and like call held
     * in the fields to cancelCall.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(userDetailArticleDataCall);
        cancelCall(thumbUpArticleCall);
    }

    /**
     * Replaced on every getUserDetailArticleData call, so only the newest list request can be
     * cancelled through this field.
     */
    private Call<CommonResponse<DynamicsListData>> userDetailArticleDataCall;

    /**
     * Sends id, query and page as request parameters, with page turned into text (page 3 becomes
     * "3"). isRefresh is not sent; it is only handed back to the view callbacks.
     */
    public void getUserDetailArticleData(String id, String query, int page, final boolean isRefresh){
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        HashMap<String,String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map,"id",id);
        StringUtils.buildMapKeyValue(map,"query",query);
        StringUtils.buildMapKeyValue(map,"page",String.valueOf(page));
        userDetailArticleDataCall = dynamicsDaoInter.getUserDynamicsData(map);
        userDetailArticleDataCall.enqueue(new Callback<CommonResponse<DynamicsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DynamicsListData>> call, Response<CommonResponse<DynamicsListData>> response) {
                // Successful responses are not passed on to the view.
            }

            @Override
            public void onFailure(Call<CommonResponse<DynamicsListData>> call, Throwable t) {
                // A network or conversion failure forwards the throwable's message along with the
                // original isRefresh flag.
                onGetUserDetailArticleDataFailed(t.getMessage(), isRefresh);
            }
        });

    }

    /**
     * A response whose isSuccess() is false is sent to the failure path with a null message, so
     * the view never gets the server's msg from here.
     */
    private void onGetUserDetailArticleDataSuccess(CommonListResponse<ArticleDetailBean> response, boolean isRefresh) {
        UserArticleInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetUserDetailArticleDataSuccess(response, isRefresh);
        } else {
            onGetUserDetailArticleDataFailed(null, isRefresh);
        }
    }

    /**
     * Shared failure route. It silently does nothing when getViewInterface() returns null.
     */
    private void onGetUserDetailArticleDataFailed(String message, boolean isRefresh) {
        UserArticleInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetUserDetailArticleDataFailed(message, isRefresh);
    }

    /**
     * Holds only the latest like call, because each thumbsUpArticle overwrites it.
     */
    private Call<CommonResponse<String>> thumbUpArticleCall;


    /**
     * The position argument is not sent to the server; it is only echoed back to the view so it can
     * tell which item was liked.
     */
    public void thumbsUpArticle(String id, int position) {
        ThumbsUpRequestBean thumbsUpRequestBean = new ThumbsUpRequestBean();
        thumbsUpRequestBean.setId(id);

        ArticleDaoInter articleDaoInter = getRetrofit().create(ArticleDaoInter.class);
        // The bean holding only the article id is serialized with Gson and sent as a UTF-8 JSON
        // body.
        String json = new Gson().toJson(thumbsUpRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        thumbUpArticleCall = articleDaoInter.thumbUpArticle(requestBody);
        thumbUpArticleCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                // A non-2xx HTTP reply also arrives here. Retrofit gives it a null body(), which
                // onThumbsUpResult then turns into an error.
                if (response != null) {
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

    /**
     * A null body and a response whose isSuccess() is false both end in onThumbsUpError with a
     * null message.
     */
    private void onThumbsUpResult(CommonResponse<String> thumbsUpResponse, int position) {
        UserArticleInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (thumbsUpResponse == null) {
            onThumbsUpError(null, position);
            return;
        }

        if (thumbsUpResponse.isSuccess()) {
            // The centered toast showing msg appears only when getEnergy_toast() is null. The view
            // is notified of the success either way.
            if(thumbsUpResponse.getEnergy_toast() == null) {
                FToastUtils.toastCenter(thumbsUpResponse.getMsg());
            }
            viewInterface.onThumbsUpResult(thumbsUpResponse, position);
        } else {
            onThumbsUpError(null, position);
        }
    }

    private void onThumbsUpError(String message, int position) {
        UserArticleInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThumbsUpError(message, position);
    }

}
