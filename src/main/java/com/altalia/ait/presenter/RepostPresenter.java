/*
 * Sends a repost request and reports the outcome to the attached RepostInter view. The request
 * bean is turned into JSON with Gson, posted through a Retrofit DynamicsDaoInter call, and handled
 * asynchronously. Success reaches the view only when the body is non-null and isSuccess is true.
 * Every other outcome goes to the failure path, which drops the result when no view is attached.
 * The pending call is kept in a field so cancelRequest can reach it.
 */
package com.altalia.ait.presenter;

import com.altalia.ait.inter.RepostInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.RePostRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 转发动态
 */
public class RepostPresenter extends MVPBasePresenter<RepostInter> {

    /**
     * Holds only the latest call, so after two reposts only the second is reached by
     * cancelRequest.
     */
    private Call<CommonResponse> repostLimoNewsCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(repostLimoNewsCall);
    }


    public void repostLimoNews(RePostRequestBean requestBean) {
        DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        // The bean is sent as a UTF-8 JSON request body, not as form or query fields.
        repostLimoNewsCall = dynamicsDaoInter.repostLimoNews(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        repostLimoNewsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // Retrofit gives a null body for non-2xx responses, and the success handler
                    // turns that into a failure.
                    onRepostLimoNewsSuccess(response.body());
                } else {
                    onRepostLimoNewsFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Only transport errors carry a message to the view; all other failure paths pass
                // null.
                onRepostLimoNewsFailed(t.getMessage());
            }
        });
    }

    private void onRepostLimoNewsSuccess(CommonResponse body) {
        RepostInter viewInterface = getViewInterface();
        // A detached view or a missing body is treated as a failure, and the failure handler then
        // returns early if the view is gone.
        if (viewInterface == null || body == null) {
            onRepostLimoNewsFailed(null);
        } else if (body.isSuccess()) {
            viewInterface.onRepostLimoNewsSuccess(body);
        } else {
            // A server-side rejection reaches the view with a null message, so no server text is
            // shown.
            onRepostLimoNewsFailed(null);
        }
    }

    private void onRepostLimoNewsFailed(String msg) {
        RepostInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onRepostLimoNewsFailed(msg);
    }

}
