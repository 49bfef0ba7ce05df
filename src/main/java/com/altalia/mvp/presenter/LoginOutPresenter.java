/*
 * Sends the logout request and reports the outcome to a LoginOutInter view. The call is kept so
 * cancelRequest can cancel it. A present body goes to onLoginOutResult, which splits on
 * isSuccess(); an empty body or a network failure goes to onLoginOutError with no message.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.LoginOutInter;
import com.altalia.request.retrofit.UserDaoInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginOutPresenter extends MVPBasePresenter<LoginOutInter>{

    private Call<CommonResponse> mLoginOutCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mLoginOutCall);
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // Uses the getUserRetrofit() client, not getRetrofit(), and the request takes no
        // arguments.
        UserDaoInter userInter = getUserRetrofit().create(UserDaoInter.class);
        mLoginOutCall = userInter.loginOut();
        mLoginOutCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonReponse = response != null ? response.body() : null;
                if (commonReponse != null) {
                    onLoginOutResult(commonReponse);
                } else {
                    onLoginOutError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The throwable is not passed on, so the view gets a null message.
                onLoginOutError(null);
            }
        });

    }

    private void onLoginOutResult(CommonResponse commonReponse) {
        LoginOutInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }

        // loginOut checks the body before calling this method, so the null branch is not taken
        // from there. A refusal passes the server's getMsg() text to the view.
        if (commonReponse == null) {
            mvpViewInterface.onLoginOutError(null);
        } else if (commonReponse.isSuccess()) {
            mvpViewInterface.onLoginOutResult(commonReponse);
        } else {
            mvpViewInterface.onLoginOutError(commonReponse.getMsg());
        }
    }

    private void onLoginOutError(String error) {
        LoginOutInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onLoginOutError(error);
    }
}
