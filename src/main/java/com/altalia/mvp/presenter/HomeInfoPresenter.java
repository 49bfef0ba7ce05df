/*
 * Sends the home feed's network requests and hands each outcome to the attached HomeInfoInter
 * view: a paged list fetch, follow, like and delete. Each public method builds a query map or a
 * Gson JSON body, enqueues a Retrofit call, keeps that call in a field, and sends the callback
 * through a private result method and an error method. The result methods unwrap the body, check
 * isSuccess and pick the view's success or error callback. Every one of them first fetches the
 * view and does nothing if it has gone. cancelRequest cancels the stored calls, so only the most
 * recent call of each kind can be cancelled from here.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.HomeInfoInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.HomeInfoRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.RecommendTopData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeInfoPresenter extends MVPBasePresenter<HomeInfoInter> {

    /**
     * Each field holds only the latest call of its kind. Starting a new request of that kind
     * replaces the reference, so an earlier call still in flight can no longer be reached by
     * cancelRequest.
     */
    private Call<CommonResponse> mDelDynamicsCall;
    private Call<CommonResponse<DynamicsNewListData>> mDynamicsDataCall;
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonListResponse<RecommendTopData>> recommendTopDataCall;

    @Override
    public void cancelRequest() {
        // Runs the base class cancellation before cancelling the five calls this presenter tracks
        // itself.
        super.cancelRequest();
        cancelCall(mDynamicsDataCall);
        cancelCall(mFollowCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mDelDynamicsCall);
        cancelCall(recommendTopDataCall);
    }

    /**
     * Fetches one page of feed items. isRefresh is captured unchanged into both callbacks, so the
     * view can tell a reload from a load-more.
     */
    public void getInformationData(HomeInfoRequestBean homeInfoRequestBean, final boolean isRefresh) {
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        HashMap<String, String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map, "type", homeInfoRequestBean.getType());
        StringUtils.buildMapKeyValue(map, "query", homeInfoRequestBean.getQuery());
        StringUtils.buildMapKeyValue(map, "page", homeInfoRequestBean.getPage());
        // A refresh adds refresh=1 and writes page again after the bean's value, so that a refresh
        // asks for page 1 rather than the page the bean held; for example page 4 with isRefresh
        // true goes out as page 1.
        if (isRefresh) {
            StringUtils.buildMapKeyValue(map, "refresh", "1");
            StringUtils.buildMapKeyValue(map, "page", "1");
        }
        // A fromPage of 1 selects the user-detail endpoint. Any other value uses the general home
        // feed endpoint with the same map.
        if (homeInfoRequestBean.getFromPage() == 1){
            mDynamicsDataCall = dynamicsDaoInter.getHomeInfoDataFromUserDetail(map);
        }else {
            mDynamicsDataCall = dynamicsDaoInter.getHomeInfoData(map);
        }
        mDynamicsDataCall.enqueue(new Callback<CommonResponse<DynamicsNewListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DynamicsNewListData>> call, Response<CommonResponse<DynamicsNewListData>> response) {
                // Retrofit's body() is null for a non-2xx reply, so a server error reaches
                // onGetDynamicsListResult as a null body and is turned into an error there.
                if (response != null) {
                    onGetDynamicsListResult(response.body(), isRefresh);
                } else {
                    onGetDynamicsListError(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DynamicsNewListData>> call, Throwable t) {
                // Network failures and the failed-status path below all report a null message, so
                // the view never receives server text for list errors.
                onGetDynamicsListError(null, isRefresh);
            }
        });
    }

    /**
     * Folds a missing view, a null body and a non-success status into the same error call. When
     * the view is missing, that error call also finds none and returns, so the response is
     * dropped.
     */
    private void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> commonListResponse, boolean isRefresh) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null || commonListResponse == null) {
            onGetDynamicsListError(null, isRefresh);
            return;
        }
        if (commonListResponse.isSuccess()) {
            homeInfoInter.onGetDynamicsListResult(commonListResponse, isRefresh);
        } else {
            onGetDynamicsListError(null, isRefresh);
        }
    }

    private void onGetDynamicsListError(String errorMsg, boolean isRefresh) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }
        homeInfoInter.onGetDynamicsListError(errorMsg, isRefresh);
    }

    //关注用户
    public void followUser(final CommonInfoData commonInfoData) {
        // Where the author is read from depends on which field is set: articleDetailBean first,
        // then dynamicsData, then dynamicsNewData. dynamicsNewData is dereferenced without a null
        // check in the last fallback branch.
        AuthorData authorData = null;
        if (commonInfoData.articleDetailBean != null) {
            authorData = commonInfoData.articleDetailBean.getAuthor();
        } else if (commonInfoData.dynamicsData != null) {
            authorData = commonInfoData.dynamicsData.getAuthor();
            if (authorData == null && commonInfoData.dynamicsNewData != null) {
                authorData = commonInfoData.dynamicsNewData.getUser();
            }
        } else {
            authorData = commonInfoData.dynamicsNewData.getUser();
        }
        // With no author there is no id to follow, so the view gets onFollowError with a null
        // message and no request is sent.
        if (authorData == null) {
            onFollowError(null, commonInfoData);
            return;
        }
        FollowUserRequestBean followUserRequestBean = new FollowUserRequestBean();
        // id is the author to follow and uid is the signed-in user from UserHelper; both go to the
        // server in one JSON object.
        followUserRequestBean.setId(authorData.getId());
        followUserRequestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String followUserJson = gson.toJson(followUserRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), followUserJson);
        mFollowCall = dynamicsDaoInter.followUser(requestBody);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onFollowResult(response.body(), commonInfoData);
                } else {
                    onFollowError(null, commonInfoData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onFollowError(null, commonInfoData);
            }
        });
    }

    /**
     * Unlike the list path, a non-success reply passes the server's message to the view so it can
     * show why the follow was refused. commonInfoData is handed back so the view knows which item
     * to update.
     */
    private void onFollowResult(CommonResponse<String> commonResponse, CommonInfoData commonInfoData) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }
        if (commonResponse == null) {
            homeInfoInter.onFollowError(null, commonInfoData);
            return;
        }
        if (commonResponse.isSuccess()) {
            homeInfoInter.onFollowResult(commonResponse, commonInfoData);
        } else {
            homeInfoInter.onFollowError(commonResponse.getMsg(), commonInfoData);
        }
    }

    private void onFollowError(String error, CommonInfoData commonInfoData) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }
        homeInfoInter.onFollowError(error, commonInfoData);
    }


    //点赞
    public void thumbsUpPost(final ThumbsUpData thumbsUpData) {
        // The target id goes in the id field for feed posts and articles, and in article_id for
        // anything else.
        ThumbsUpRequestBean thumbsUpRequestBean = new ThumbsUpRequestBean();
        if (thumbsUpData.isFeed) {
            thumbsUpRequestBean.setId(thumbsUpData.id);
        } else if (thumbsUpData.isArticle) {
            thumbsUpRequestBean.setId(thumbsUpData.id);
        } else {
            thumbsUpRequestBean.setArticle_id(thumbsUpData.id);
        }
        Gson gson = new Gson();
        String thumbsUpJson = gson.toJson(thumbsUpRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), thumbsUpJson);
        Retrofit retrofit = getRetrofit();
        // The endpoint check tests isArticle before isFeed, so data with both flags set sends its
        // id to the article endpoint. With neither flag set, article_id goes to thumbsUpHomeInfo.
        if (thumbsUpData.isArticle) {
            ArticleDaoInter articleDaoInter = retrofit.create(ArticleDaoInter.class);
            mThumbsUpCall = articleDaoInter.thumbUpArticle(requestBody);
        } else {
            DynamicsDaoInter dynamicsDaoInter = retrofit.create(DynamicsDaoInter.class);
            mThumbsUpCall = thumbsUpData.isFeed ? dynamicsDaoInter.thumbsUp(requestBody) : dynamicsDaoInter.thumbsUpHomeInfo(requestBody);
        }
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpResult(response.body(), thumbsUpData);
                } else {
                    onThumbsUpError(null, thumbsUpData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(null, thumbsUpData);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> commonResponse, ThumbsUpData thumbsUpData) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }

        if (commonResponse == null) {
            homeInfoInter.onThumbsUpError(null, thumbsUpData);
            return;
        }

        if (commonResponse.isSuccess()) {
            // The server message is toasted only when the reply carries no energy toast, and the
            // toast is shown before the view is notified.
            if(commonResponse.getEnergy_toast() == null) {
                FToastUtils.toastCenter(commonResponse.getMsg());
            }
            homeInfoInter.onThumbsUpResult(commonResponse, thumbsUpData);
        } else {
            homeInfoInter.onThumbsUpError(commonResponse.getMsg(), thumbsUpData);
        }
    }

    private void onThumbsUpError(String error, ThumbsUpData thumbsUpData) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }
        homeInfoInter.onThumbsUpError(error, thumbsUpData);
    }


    //删除
    public void delDynamics(final SignalIdRequestBean signalIdRequestBean) {
        // Serialises the whole request bean as the body. The bean's id is read again in the
        // callback and passed back on success, so the view can tell which item was deleted.
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String signalIdJson = gson.toJson(signalIdRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signalIdJson);
        mDelDynamicsCall = dynamicsDaoInter.delDynamics(requestBody);
        mDelDynamicsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onDelDynamicsResult(response.body(), signalIdRequestBean.getId());
                } else {
                    onDelDynamicsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onDelDynamicsError(null);
            }
        });
    }

    private void onDelDynamicsResult(CommonResponse commonResponse, String id) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }
        // A null body, as from a non-2xx reply, reports an error with no message; a failed status
        // reports the server's message.
        if (commonResponse == null) {
            homeInfoInter.onDelDataError(null);
            return;
        }

        if (commonResponse.isSuccess()) {
            homeInfoInter.onDelDataResult(commonResponse, id);
        } else {
            homeInfoInter.onDelDataError(commonResponse.getMsg());
        }
    }

    private void onDelDynamicsError(String error) {
        HomeInfoInter homeInfoInter = getViewInterface();
        if (homeInfoInter == null) {
            return;
        }
        homeInfoInter.onDelDataError(error);
    }
}
