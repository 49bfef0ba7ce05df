/*
 * Sends a camp-share request and reports the outcome to the attached view. shareCamp serializes
 * the request bean to JSON, posts it through CamperDaoInter and keeps the pending call in
 * mCampShareCall so cancelRequest can cancel it. The asynchronous callback funnels into two
 * private helpers. onCampShareResult splits a received body into success or server error, and
 * onCampShareError forwards a failure with no message. Both helpers first fetch the view and do
 * nothing if it is gone by the time the reply arrives.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampShareInter;
import com.altalia.request.bean.CampShareRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class CampSharePresenter extends MVPBasePresenter<CampShareInter> {

    /**
     * Holds the most recent share call; each shareCamp overwrites it, so cancelRequest reaches
     * only the latest one.
     */
    private Call<CommonResponse> mCampShareCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // The base cleanup runs first, then the pending share call is cancelled.
        cancelCall(mCampShareCall);
    }


    public void shareCamp(CampShareRequestBean campShareRequestBean) {
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(campShareRequestBean);
        mCampShareCall = camperDaoInter.campShare(RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json));
        mCampShareCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // Retrofit's body() is null when the HTTP status is not 2xx, so such replies
                    // end up in the null branch of onCampShareResult.
                    onCampShareResult(response.body());
                } else {
                    onCampShareError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network or conversion failures are reported with no message; the Throwable is
                // not passed on.
                onCampShareError(null);
            }
        });
    }

    private void onCampShareResult(CommonResponse commonResponse) {
        CampShareInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        // For example, an HTTP 500 reply arrives here with a null body and is shown as an error
        // with no message.
        if (commonResponse == null) {
            viewInterface.onCampShareError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onCampShareResult(commonResponse);
        } else {
            // A server-side rejection passes the message from the response body to the view.
            viewInterface.onCampShareError(commonResponse.getMsg());
        }
    }

    private void onCampShareError(String msg) {
        CampShareInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onCampShareError(msg);
    }
}
