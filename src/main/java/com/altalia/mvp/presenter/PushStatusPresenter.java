/*
 * Reads and updates the user's push notification settings. updatePushStatus sends a PushStatusData
 * as a JSON body, and getPushStatus fetches the current settings in the same type. Both follow one
 * path: the Retrofit callback passes the body to a private handler. That handler returns if no
 * view is attached, and otherwise splits on a null body and the isSuccess flag into the view's
 * result or error callback. Both calls are stored so cancelRequest can stop them.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.PushStatusInter;
import com.altalia.request.retrofit.PushDaoInter;
import com.altalia.response.bean.PushStatusData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushStatusPresenter extends MVPBasePresenter<PushStatusInter> {

    /**
     * Holds only the last update request, so rapid repeated updates leave the earlier ones
     * uncancellable.
     */
    private Call<CommonResponse> mUpdatePushStatusCall;
    private Call<CommonResponse<PushStatusData>> mPushStatusCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mUpdatePushStatusCall);
        cancelCall(mPushStatusCall);
    }

    public void updatePushStatus(PushStatusData pushStatusData){
        PushDaoInter pushDaoInter = getRetrofit().create(PushDaoInter.class);
        Gson gson = new Gson();
        // The same data type is used to send settings and to receive them, so a value read by
        // getPushStatus can be sent back after editing.
        String requestBeanJson = gson.toJson(pushStatusData);
        mUpdatePushStatusCall = pushDaoInter.updatePushStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson));
        mUpdatePushStatusCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Non-2xx replies give a null body, and the handler turns that into an error with
                // no message.
                if(response != null) {
                    onUpdatePushStatusResult(response.body());
                } else {
                    onUpdatePushStatusError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network and parse failures lose their cause and reach the view as a null
                // message.
                onUpdatePushStatusError(null);
            }
        });
    }

    /**
     * The view check comes first, so nothing happens once the screen has detached.
     */
    private void onUpdatePushStatusResult(CommonResponse commonResponse){
        PushStatusInter pushStatusInter = getViewInterface();
        if (pushStatusInter == null) {
            return;
        }
        if(null == commonResponse){
            pushStatusInter.onUpdatePushStatusError(null);
        } else{
            if(commonResponse.isSuccess()){
                pushStatusInter.onUpdatePushStatusResult(commonResponse);
            } else {
                pushStatusInter.onUpdatePushStatusError(commonResponse.getMsg());
            }
        }
    }

    private void onUpdatePushStatusError(String errorMsg){
        PushStatusInter pushStatusInter = getViewInterface();
        if (pushStatusInter == null) {
            return;
        }
        pushStatusInter.onUpdatePushStatusError(errorMsg);
    }

    /**
     * Each call replaces mPushStatusCall, and only that newest call is cancelled by cancelRequest.
     */
    public void getPushStatus(){
        PushDaoInter pushDaoInter = getRetrofit().create(PushDaoInter.class);
        mPushStatusCall= pushDaoInter.getPushStatus();
        mPushStatusCall.enqueue(new Callback<CommonResponse<PushStatusData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PushStatusData>> call, Response<CommonResponse<PushStatusData>> response) {
                // Any HTTP status lands here. Only a 2xx reply with a parseable body can reach the
                // view's result callback.
                if(response != null) {
                    onGetPushStatusResult(response.body());
                } else {
                    onGetPushStatusError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PushStatusData>> call, Throwable t) {
                onGetPushStatusError(null);
            }
        });
    }

    /**
     * A body with isSuccess false forwards the server's msg. A missing body forwards null.
     */
    private void onGetPushStatusResult(CommonResponse<PushStatusData> commonResponse){
        PushStatusInter pushStatusInter = getViewInterface();
        if (pushStatusInter == null) {
            return;
        }
        if(null == commonResponse){
            pushStatusInter.onGetPushStatusError(null);
        } else{
            if(commonResponse.isSuccess()){
                pushStatusInter.onGetPushStatusResult(commonResponse);
            } else {
                pushStatusInter.onGetPushStatusError(commonResponse.getMsg());
            }
        }
    }

    private void onGetPushStatusError(String errorMsg){
        PushStatusInter pushStatusInter = getViewInterface();
        if (pushStatusInter == null) {
            return;
        }
        pushStatusInter.onGetPushStatusError(errorMsg);
    }
}
