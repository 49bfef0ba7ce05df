/*
 * Sends a follow request for one author on behalf of the signed-in user and reports the outcome to
 * the FollowUserInter view. followUser builds a request bean from the author's id and UserHelper's
 * current user id and posts it as JSON. The callback then passes the body to onFollowResult, which
 * separates success, server failure and a missing body. The same AuthorData instance rides along
 * to every view callback, so the view knows which author each answer belongs to.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.FollowUserInter;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.bean.AuthorData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FollowPresenter extends MVPBasePresenter<FollowUserInter> {
    //followCall
    private Call<CommonResponse<String>> mFollowCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mFollowCall);
    }

    public void followUser(AuthorData authorData) {
        FollowUserRequestBean requestBean = new FollowUserRequestBean();
        // id is the author to follow and uid the current user; authorData must not be null,
        // because getId is called on it before any request is made.
        requestBean.setId(authorData.getId());
        requestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String request = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
        mFollowCall = dynamicsDaoInter.followUser(body);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (null != response) {
                    // authorData is captured by the anonymous callback, so no extra field is
                    // needed to remember which author the request was for.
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

    private void onFollowResult(CommonResponse<String> result, AuthorData authorData) {
        FollowUserInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            viewInter.onFollowError(null, authorData);
        } else {
            if (result.isSuccess()) {//关注成功
                viewInter.onFollowResult(result, authorData);
            } else {//关注失败
                viewInter.onFollowError(result.getMsg(), authorData);
            }
        }
    }

    private void onFollowError(String msg, AuthorData authorData) {
        FollowUserInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onFollowError(msg, authorData);
    }
}
