/*
 * Loads pages of a fan list or a follow list and follows a user from that list, reporting results
 * to a FansFollowsInter view. Both requests are Retrofit Calls stored in fields so cancelRequest
 * can cancel them. Each runs from enqueue to a private handler, then to the view after a null
 * check on getViewInterface. Follow results are delivered through the FollowUserInter type, which
 * FansFollowsInter must be assignable to for this class to compile.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.FansFollowsInter;
import com.altalia.mvp.inter.FollowUserInter;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.FansFollowsData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FansFollowsPresenter extends MVPBasePresenter<FansFollowsInter> {

    /**
     * Fan and follow list requests share this field, so only the latest list request, of either
     * kind, can be cancelled.
     */
    private Call<CommonResponse<FansFollowsData>> mFansFollowsCall;
    private Call<CommonResponse<String>> mFollowCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mFansFollowsCall);
        cancelCall(mFollowCall);
    }

    /**
     * pagerRequestBean must not be null. page and size are turned into strings, so page 2 with
     * size 20 gives "2" and "20", while id and ts are passed as given.
     */
    public void getFansFollowsData(PagerRequestBean pagerRequestBean) {
        UserDaoInter daoInter = getRetrofit().create(UserDaoInter.class);
        HashMap<String, String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map, "page", String.valueOf(pagerRequestBean.getPage()));
        StringUtils.buildMapKeyValue(map, "id", pagerRequestBean.getId());
        StringUtils.buildMapKeyValue(map, "size", String.valueOf(pagerRequestBean.getSize()));
        StringUtils.buildMapKeyValue(map, "ts", pagerRequestBean.getTs());
        // flag set: fans list, otherwise follows list
        if (pagerRequestBean.isFlag()) {
            mFansFollowsCall = daoInter.getFans(map);
        } else {
            mFansFollowsCall = daoInter.getFollows(map);
        }
        mFansFollowsCall.enqueue(new Callback<CommonResponse<FansFollowsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<FansFollowsData>> call, Response<CommonResponse<FansFollowsData>> response) {
                // A non-2xx status leaves body() null, which the result handler reports as an
                // error with a null message.
                if (response != null) {
                    onGetFansFollowsResult(response.body());
                } else {
                    onGetFansFollowsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FansFollowsData>> call, Throwable t) {
                onGetFansFollowsError(null);
            }
        });
    }

    /**
     * A missing body and a failed success flag both go to the error callback, the first with null
     * and the second with the server message; otherwise the whole response goes to the view.
     */
    private void onGetFansFollowsResult(CommonResponse<FansFollowsData> response) {
        FansFollowsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response == null) {
            viewInterface.onGetFansFollowsError(null);
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetFansFollowsResult(response);
        } else {
            viewInterface.onGetFansFollowsError(response.getMsg());
        }
    }

    private void onGetFansFollowsError(String errorMsg) {
        FansFollowsInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetFansFollowsError(errorMsg);
    }

    /**
     * authorData must not be null, since its id is read first. The request pairs that id with the
     * current user's id, and authorData is handed back in every outcome so the view knows which
     * row to update.
     */
    public void followUser(final AuthorData authorData) {
        FollowUserRequestBean requestBean = new FollowUserRequestBean();
        requestBean.setId(authorData.getId());
        requestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mFollowCall = daoInter.followUser(requestBody);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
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
        // The same view object is used, seen through its FollowUserInter type, which declares the
        // follow callbacks.
        FollowUserInter viewInterface = getViewInterface();
        if (viewInterface == null) {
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

    private void onFollowError(String errorMsg, AuthorData authorData) {
        FollowUserInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onFollowError(errorMsg, authorData);
    }
}
