/*
 * Drives the news feed screen. It loads paged feed lists from either a plain page endpoint or a
 * follow/circle endpoint, and sends like, follow-author and join-circle requests. Each public
 * method builds a Retrofit call and enqueues it, and stored calls can be cancelled through
 * cancelRequest. Each callback passes a present body to a private result handler that checks
 * isSuccess(); anything else goes to an error handler. Both list loaders report to the same view
 * callbacks, onGetLimoNewsDataSuccess and onGetLimoNewsDataFailed, with isRefresh passed through
 * unchanged, and every handler stops quietly when the view is null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.LimoNewsInter;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.HomeFollowRequestBean;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.ait.RvLimoNewsListData;
import com.altalia.response.bean.AuthorData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LimoNewsPresenter extends MVPBasePresenter<LimoNewsInter> {

    /**
     * Each field holds only the most recent call of its kind; a new request overwrites it, so
     * cancelRequest reaches only that latest call.
     */
    private Call<CommonResponse<RvLimoNewsListData>> limoNewsDataCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse> mJoinCircleCall;

    @Override
    public void cancelRequest() {
        // Base cleanup runs first, then each stored call is handed to cancelCall; a field is still
        // null if its request was never sent.
        super.cancelRequest();
        cancelCall(limoNewsDataCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mFollowCall);
        cancelCall(mJoinCircleCall);
    }

    /**
     * 获取资讯列表
     *
     * @param p  页数
     * @param isRefresh 是否为刷新
     */
    public void getLimoNewsData(int p, final boolean isRefresh) {
        // p goes straight to the endpoint as the page number, for example 1 for the first page,
        // and the new call replaces any earlier one in the field.
        limoNewsDataCall = getRetrofit().create(DynamicsDaoInter.class).getLimoNewsData(p);

        limoNewsDataCall.enqueue(new Callback<CommonResponse<RvLimoNewsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RvLimoNewsListData>> call, Response<CommonResponse<RvLimoNewsListData>> response) {
                // Retrofit leaves body() null for a non-2xx status or an empty reply, so those
                // cases are reported as a failure with no message.
                CommonResponse<RvLimoNewsListData> rvLimoNewsListDataCommonResponse =
                        response != null ? response.body() : null;
                if (rvLimoNewsListDataCommonResponse != null) {
                    onGetLimoNewsDataSuccess(rvLimoNewsListDataCommonResponse, isRefresh);
                } else {
                    onGetLimoNewsDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RvLimoNewsListData>> call, Throwable t) {
                // A network or conversion error passes the throwable's message to the view, while
                // the empty-body path passes null.
                onGetLimoNewsDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetLimoNewsDataSuccess(CommonResponse<RvLimoNewsListData> limoNewsListDataResponse, boolean isRefresh) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        // This is a second gate after the callback's body check. A detached view, or a body whose
        // isSuccess() is false, ends in the failure path, and that path itself returns silently
        // when the view is gone.
        if (mvpViewInterface == null || limoNewsListDataResponse == null) {
            onGetLimoNewsDataFailed(null, isRefresh);
            return;
        }

        if (limoNewsListDataResponse.isSuccess()) {
            mvpViewInterface.onGetLimoNewsDataSuccess(limoNewsListDataResponse, isRefresh);
        } else {
            onGetLimoNewsDataFailed(null, isRefresh);
        }
    }

    private void onGetLimoNewsDataFailed(String errorMsg, boolean isRefresh) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onGetLimoNewsDataFailed(errorMsg, isRefresh);
    }

    /**
     * 首页关注列表、圈子详情列表数据
     */
    public void getHomeFollowListData(HomeFollowRequestBean homeFollowRequestBean) {
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        // The map becomes the request's query parameters. page is turned to text, so page 2 is
        // sent as "2", and query carries the bean's id. Capacity 6 leaves room for these two
        // entries.
        HashMap<String, String> map = new HashMap<>(6);
        StringUtils.buildMapKeyValue(map, "page", String.valueOf(homeFollowRequestBean.getPage()));
        StringUtils.buildMapKeyValue(map, "query", homeFollowRequestBean.getId());
        Call<CommonResponse<RvLimoNewsListData>> rvLimoListDataCall;
        // fromPage 0 selects the home follow feed, and any other value, such as 1, selects the
        // circle detail feed. Both return the same list type, so the rest of the flow is shared.
        if (homeFollowRequestBean.getFromPage() == 0){
            rvLimoListDataCall = dynamicsDaoInter.getHomeFollowData(map);
        }else {
            rvLimoListDataCall = dynamicsDaoInter.getCircleDetailHomeData(map);
        }
        rvLimoListDataCall.enqueue(new Callback<CommonResponse<RvLimoNewsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RvLimoNewsListData>> call, Response<CommonResponse<RvLimoNewsListData>> response) {
                CommonResponse<RvLimoNewsListData> rvHomeLimoDataCommonResponse =
                        response != null ? response.body() : null;
                if (rvHomeLimoDataCommonResponse != null) {
                    // isRefresh is read from the bean when the callback runs, not when the request
                    // is sent, so the bean's state at arrival time decides refresh versus
                    // load-more.
                    onGetHomeFollowListDataSuccess(rvHomeLimoDataCommonResponse, homeFollowRequestBean.isRefresh());
                } else {
                    onGetHomeFollowListDataError(null, homeFollowRequestBean.isRefresh());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RvLimoNewsListData>> call, Throwable t) {
                onGetHomeFollowListDataError(t.getMessage(), homeFollowRequestBean.isRefresh());
            }
        });
    }

    /**
     * This handler reuses the plain feed's failure handler and view callbacks, so the view gets
     * the same calls whichever list source answered.
     */
    private void onGetHomeFollowListDataSuccess(CommonResponse<RvLimoNewsListData> rvHomeLimoDataCommonResponse,
                                                boolean isRefresh) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null || rvHomeLimoDataCommonResponse == null) {
            onGetLimoNewsDataFailed(null, isRefresh);
            return;
        }

        // 判断返回的数据状态
        if (rvHomeLimoDataCommonResponse.isSuccess()) {
            mvpViewInterface.onGetLimoNewsDataSuccess(rvHomeLimoDataCommonResponse, isRefresh);
        } else {
            onGetLimoNewsDataFailed(null, isRefresh);
        }
    }

    /**
     * Reached only for a missing body or a network failure. It forwards to the same view failure
     * callback as the plain feed.
     */
    private void onGetHomeFollowListDataError(String errorMsg, boolean isRefresh) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onGetLimoNewsDataFailed(errorMsg, isRefresh);
    }

    /**
     * Only the id from thumbsUpData is sent, as a JSON body. The same object is handed back to the
     * view on every outcome, so the view can update the matching item.
     */
    public void thumbsUpPost(final ThumbsUpData thumbsUpData) {

        ThumbsUpRequestBean thumbsUpRequestBean = new ThumbsUpRequestBean();
        thumbsUpRequestBean.setId(thumbsUpData.id);
        Gson gson = new Gson();
        String json = gson.toJson(thumbsUpRequestBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);

        mThumbsUpCall = dynamicsDaoInter.thumbsUp(body);

        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                CommonResponse<String> stringCommonResponse = response != null ? response.body() : null;
                // Here the response object is checked, not its body. A present response with an
                // empty body therefore still reaches onThumbsUpResult, which turns the null body
                // into an error.
                if (response != null) {
                    onThumbsUpResult(stringCommonResponse, thumbsUpData);
                } else {
                    onThumbsUpError(null, thumbsUpData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // The throwable's message is dropped, so the view receives null.
                onThumbsUpError(null, thumbsUpData);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> stringCommonResponse, ThumbsUpData thumbsUpData) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null || stringCommonResponse == null) {
            onThumbsUpError(null, thumbsUpData);
            return;
        }

        // Unlike the list handlers, a refused like forwards the server's getMsg() text to the
        // view.
        if (stringCommonResponse.isSuccess()) {
            mvpViewInterface.onThumbsUpResult(stringCommonResponse, thumbsUpData);
        } else {
            mvpViewInterface.onThumbsUpError(stringCommonResponse.getMsg(), thumbsUpData);
        }
    }

    private void onThumbsUpError(String errorMsg, ThumbsUpData thumbsUpData) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onThumbsUpError(errorMsg, thumbsUpData);
    }

    public void onFollowUser(final RvLimoNewsData rvLimoNewsData) {
        // The body is built from the tapped item's author id plus the logged-in user id from
        // UserHelper. The item itself is returned to the view with the outcome, so that entry can
        // be updated.
        AuthorData authorData = rvLimoNewsData.getAuthor();

        FollowUserRequestBean followUserRequestBean = new FollowUserRequestBean();
        followUserRequestBean.setId(authorData.getId());
        followUserRequestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(followUserRequestBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        mFollowCall = dynamicsDaoInter.followUser(body);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                CommonResponse<String> stringCommonResponse = response != null ? response.body() : null;
                // As with likes, only the response is checked here, so an empty body reaches
                // onFollowResult and becomes an error there.
                if (response != null) {
                    onFollowResult(stringCommonResponse, rvLimoNewsData);
                } else {
                    onFollowError(null, rvLimoNewsData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onFollowError(t.getMessage(), rvLimoNewsData);
            }
        });
    }


    /**
     * 加入某个圈子
     */
    public void joinCircle(LeaveCircleRequestBean leaveCircleRequestBean) {

        Gson gson = new Gson();
        CircleDaoInter circleDaoInter = getRetrofit().create(CircleDaoInter.class);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The request bean becomes the JSON body and is also handed back to the view on success,
        // so the view knows which circle was joined.
        RequestBody body = RequestBody.create(gson.toJson(leaveCircleRequestBean), mediaType);
        Call<CommonResponse> joinCircleCall = circleDaoInter.joinCircle(body);
        // The call is kept in the field so cancelRequest can cancel it.
        mJoinCircleCall = joinCircleCall;
        joinCircleCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response != null ? response.body() : null;
                if (commonResponse != null) {
                    onJoinCircleResult(commonResponse, leaveCircleRequestBean);
                } else {
                    onJoinCircleFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure reports no message, the same as an empty body.
                onJoinCircleFailed(null);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> stringCommonResponse, RvLimoNewsData rvLimoNewsData) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        // A null body can arrive here because the callback checked only the response. It ends in
        // onFollowError with no message.
        if (mvpViewInterface == null || stringCommonResponse == null) {
            onFollowError(null, rvLimoNewsData);
            return;
        }

        if (stringCommonResponse.isSuccess()) {
            mvpViewInterface.onFollowResult(stringCommonResponse, rvLimoNewsData);
        } else {
            // A refused follow does not pass the server's getMsg() text on; the view gets null.
            onFollowError(null, rvLimoNewsData);
        }
    }

    private void onFollowError(String errorMsg, RvLimoNewsData rvLimoNewsData) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onFollowError(errorMsg, rvLimoNewsData);
    }

    private void onJoinCircleResult(CommonResponse commonResponse, LeaveCircleRequestBean leaveCircleRequestBean) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        // The only caller already filters out null bodies, so in practice this branch is not
        // taken. A refusal forwards the server's message, and a success returns the request bean.
        if (commonResponse == null) {
            mvpViewInterface.onJoinCircleFailed(null);
        } else if(commonResponse.isSuccess()){
            mvpViewInterface.onJoinCircleResult(commonResponse, leaveCircleRequestBean);
        } else {
            mvpViewInterface.onJoinCircleFailed(commonResponse.getMsg());
        }
    }

    private void onJoinCircleFailed(String errorMsg) {
        LimoNewsInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onJoinCircleFailed(errorMsg);
    }
}
