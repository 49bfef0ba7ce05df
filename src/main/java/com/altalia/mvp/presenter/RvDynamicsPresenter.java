/*
 * Drives a feed screen through a RvDataInter view. It loads a page of posts, follows an author,
 * likes a post, deletes a post and fetches an announcement tip. Each action builds its Retrofit
 * call, stores it in its own field and enqueues it; cancelRequest cancels all five stored calls
 * after the base cancellation. Follow, like and delete send JSON built by Gson. Their callbacks
 * carry the caller's AuthorData, DynamicsData or post id back to the view, so the view knows which
 * item each outcome belongs to. Private handlers forward successes and turn null bodies,
 * unsuccessful replies and transport failures into the view's error callbacks.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.RvDataInter;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.AppConfigDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RvDynamicsPresenter
        extends MVPBasePresenter<RvDataInter>
{
    /**
     * There is one field per request kind. Starting a request of the same kind replaces the stored
     * call, so cancelRequest reaches only the most recent call of each kind.
     */
    private Call<CommonResponse<DynamicsListData>> mDynamicsDataCall;

    private Call<CommonResponse<String>> mFollowCall;

    private Call<CommonResponse<String>> mThumbsUpCall;

    /**
     * Raw CommonResponse: the delete reply is used only for its success flag and its message.
     */
    private Call<CommonResponse> mDelDynamicsCall;

    private Call<CommonResponse<AnnouncementData>> tipsContentCall;

    @Override
    public void cancelRequest() {
        // The base cancellation runs first. Then every field goes to cancelCall, including fields
        // whose request has never been started.
        super.cancelRequest();
        cancelCall(mDynamicsDataCall);
        cancelCall(mFollowCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mDelDynamicsCall);
        cancelCall(tipsContentCall);
    }

    //动态
    public void getNewestDynamicsData(int page, String uid, String query, int from)
    {
        Retrofit retrofit = getRetrofit();
        DynamicsDaoInter dynamicsDaoInter = retrofit.create(DynamicsDaoInter.class);
        HashMap<String, String> map = new HashMap<>();
        // page is sent as its decimal text, so page 2 becomes "2". How a null or empty query is
        // treated is up to buildMapKeyValue.
        StringUtils.buildMapKeyValue(map, "page", String.valueOf(page));
        StringUtils.buildMapKeyValue(map, "query", query);
        // A from of 1 selects the user-detail endpoint. Every other value, including 0, uses the
        // general endpoint. Both take the same map.
        if (from == 1) {
            mDynamicsDataCall = dynamicsDaoInter.getNewestDynamicsDataFromUserDetail(map);
        } else {
            mDynamicsDataCall = dynamicsDaoInter.getNewestDynamicsData(map);
        }
        mDynamicsDataCall.enqueue(new Callback<CommonResponse<DynamicsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DynamicsListData>> call,
                                   Response<CommonResponse<DynamicsListData>> response) {
                if (response != null) {
                    onGetDynamicsListResult(response.body());
                } else {
                    onGetDynamicsListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DynamicsListData>> call, Throwable t) {
                // Transport failures carry no message here, unlike getTipsContent.
                onGetDynamicsListError(null);
            }
        });
    }

    private void onGetDynamicsListResult(CommonResponse<DynamicsListData> commonResponse) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onGetDynamicsListError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetDynamicsListResult(commonResponse);
        } else {
            viewInterface.onGetDynamicsListError(commonResponse.getMsg());
        }
    }

    private void onGetDynamicsListError(String msg) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetDynamicsListError(msg);
    }

    //关注用户
    public void followUser(final AuthorData authorData)
    {
        FollowUserRequestBean followUserRequestBean = new FollowUserRequestBean();
        // The follow body pairs the author's id with the signed-in user's id from UserHelper.
        // authorData must be non-null, or this line throws before any request is made.
        followUserRequestBean.setId(authorData.getId());
        followUserRequestBean.setUid(UserHelper.getInstance().getUserId());
        Retrofit retrofit = getRetrofit();
        DynamicsDaoInter dynamicsDaoInter = retrofit.create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String requestDataStr = gson.toJson(followUserRequestBean);
        mFollowCall = dynamicsDaoInter.followUser(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), requestDataStr));
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call,
                                   Response<CommonResponse<String>> response) {
                if (response != null) {
                    // authorData is echoed to the view on success and on every error path, so each
                    // outcome can be tied to that author.
                    onFollowResult(response.body(), authorData);
                } else {
                    onFollowError(null, authorData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onFollowError(null, authorData);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> commonResponse, AuthorData authorData) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onFollowError(null, authorData);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onFollowResult(commonResponse, authorData);
        } else {
            viewInterface.onFollowError(commonResponse.getMsg(), authorData);
        }
    }

    private void onFollowError(String msg, AuthorData authorData) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onFollowError(msg, authorData);
    }

    //帖子点赞
    public void thumbsUpPost(final DynamicsData dynamicsData)
    {
        ThumbsUpRequestBean thumbsUpRequestBean = new ThumbsUpRequestBean();
        // Only the post id is sent; unlike followUser, no user id is added.
        thumbsUpRequestBean.setId(dynamicsData.getId());
        Retrofit retrofit = getRetrofit();
        DynamicsDaoInter dynamicsDaoInter = retrofit.create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String requestDataStr = gson.toJson(thumbsUpRequestBean);
        mThumbsUpCall = dynamicsDaoInter.thumbsUp(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), requestDataStr));
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call,
                                   Response<CommonResponse<String>> response) {
                if (response != null) {
                    // dynamicsData travels with every outcome, as authorData does for follows.
                    onThumbsUpResult(response.body(), dynamicsData);
                } else {
                    onThumbsUpError(null, dynamicsData);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(null, dynamicsData);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> commonResponse,
                                  DynamicsData dynamicsData) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onThumbsUpError(null, dynamicsData);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onThumbsUpResult(commonResponse, dynamicsData);
        } else {
            viewInterface.onThumbsUpError(commonResponse.getMsg(), dynamicsData);
        }
    }

    private void onThumbsUpError(String msg, DynamicsData dynamicsData) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onThumbsUpError(msg, dynamicsData);
    }

    //删除动态
    public void delDynamics(final SignalIdRequestBean signalIdRequestBean)
    {
        Retrofit retrofit = getRetrofit();
        DynamicsDaoInter dynamicsDaoInter = retrofit.create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String requestDataStr = gson.toJson(signalIdRequestBean);
        mDelDynamicsCall = dynamicsDaoInter.delDynamics(
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), requestDataStr));
        mDelDynamicsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                if (response != null) {
                    // The id comes from the request bean captured by the callback, so the view
                    // learns which post was removed without the server returning it. Error paths
                    // carry no id.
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

    /**
     * Maps to the view's onDelDataResult and onDelDataError callbacks. Only the success path
     * carries the id.
     */
    private void onDelDynamicsResult(CommonResponse commonResponse, String id) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (commonResponse == null) {
            viewInterface.onDelDataError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onDelDataResult(commonResponse, id);
        } else {
            viewInterface.onDelDataError(commonResponse.getMsg());
        }
    }

    private void onDelDynamicsError(String msg) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onDelDataError(msg);
    }

    public void getTipsContent(){
        Retrofit retrofit = getRetrofit();
        AppConfigDaoInter mAppConfigInter = retrofit.create(AppConfigDaoInter.class);
        // Replaces any earlier tips call in the field.
        tipsContentCall = mAppConfigInter.getTipsContent();
        tipsContentCall.enqueue(new Callback<CommonResponse<AnnouncementData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AnnouncementData>> call,
                                   Response<CommonResponse<AnnouncementData>> response) {
                if (response != null) {
                    onGetTipsContentSuccess(response.body());
                } else {
                    onGetTipsContentFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AnnouncementData>> call, Throwable t) {
                // A transport failure passes the Throwable's message, while server-side failures
                // pass null.
                onGetTipsContentFailed(t.getMessage());
            }
        });
    }

    private void onGetTipsContentSuccess(CommonResponse<AnnouncementData> response) {
        RvDataInter viewInterface = getViewInterface();
        // A missing view goes to onGetTipsContentFailed, which returns without a view, so that
        // case ends silently. A null body with a view present becomes a failure with a null
        // message.
        if (viewInterface == null || response == null) {
            onGetTipsContentFailed(null);
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetTipsContentSuccess(response);
        } else {
            // The server's message is not forwarded here, unlike the list, follow, like and delete
            // handlers in this class.
            onGetTipsContentFailed(null);
        }
    }

    private void onGetTipsContentFailed(String msg) {
        RvDataInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetTipsContentFailed(msg);
    }

}
