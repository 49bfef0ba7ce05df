/*
 * Sends a password change built from a ForgetPasswordRequestBean and reports the result to a
 * ModifyPasswordInter view. The bean is serialized to a JSON body and posted to the forgetPassword
 * endpoint of the general Retrofit client. A present body is split on isSuccess(), while an empty
 * body or a network failure reports no message. The call is kept so cancelRequest can cancel it.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.ModifyPasswordInter;
import com.altalia.request.bean.ForgetPasswordRequestBean;
import com.altalia.request.retrofit.UserDaoInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ModifyPasswordPresenter extends MVPBasePresenter<ModifyPasswordInter>{

    private Call<CommonResponse> mModifyPassCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mModifyPassCall);
    }

    public void modifyPassword(ForgetPasswordRequestBean forgetPasswordRequestBean) {
        // Uses getRetrofit(), not the getUserRetrofit() client that the login and logout
        // presenters use for their main calls.
        UserDaoInter inter = getRetrofit().create(UserDaoInter.class);
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(forgetPasswordRequestBean));
        mModifyPassCall = inter.forgetPassword(body);
        mModifyPassCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response != null ? response.body() : null;
                if (commonResponse != null) {
                    onModifyPasswordResult(commonResponse);
                } else {
                    onModifyPasswordError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The throwable is dropped, so the view gets null.
                onModifyPasswordError(null);
            }
        });
    }

    private void onModifyPasswordResult(CommonResponse commonResponse) {
        ModifyPasswordInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }

        // modifyPassword checks the body first, so this null branch is not taken from there. A
        // refusal carries the server's getMsg() text to the view.
        if (commonResponse == null) {
            mvpViewInterface.onModifyPasswordError(null);
        } else if (commonResponse.isSuccess()) {
            mvpViewInterface.onModifyPasswordResult(commonResponse);
        } else {
            mvpViewInterface.onModifyPasswordError(commonResponse.getMsg());
        }
    }

    private void onModifyPasswordError(String error) {
        ModifyPasswordInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onModifyPasswordError(error);
    }
}
