/*
 * Presenter that fetches the current user's info through the UserDaoInter endpoint on the Retrofit
 * instance from getV2Retrofit() and reports it to a UserInfoInter view. The call is kept in a
 * field so cancelRequest can cancel it. Results go through a helper that ignores them when
 * getViewInterface() returns null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.UserInfoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.LoginData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoPresenter extends MVPBasePresenter<UserInfoInter> {

    /**
     * Replaced on each getUserInfo call, so only the latest request is cancellable.
     */
    private Call<CommonResponse<LoginData>> mGetUserInfoCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mGetUserInfoCall);
    }

    public void getUserInfo() {
        // The request takes no arguments, so which user is returned is decided by the endpoint.
        UserDaoInter userDaoInter = getV2Retrofit().create(UserDaoInter.class);
        mGetUserInfoCall = userDaoInter.userInfo();
        mGetUserInfoCall.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                if (response != null) {
                    // For a non-2xx reply Retrofit's body() is null, and that becomes an error
                    // with a null message.
                    onGetUserInfoResult(response.body());
                } else {
                    onGetUserInfoError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                // The throwable is dropped, so network failures report a null message.
                onGetUserInfoError(null);
            }
        });
    }

    private void onGetUserInfoResult(CommonResponse<LoginData> response) {
        UserInfoInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        // A null body reports null. A rejected response reports the server's msg.
        if (response == null) {
            viewInterface.onGetUserInfoError(null);
            return;
        }

        if (response.isSuccess()) {
            viewInterface.onGetUserInfoResult(response);
        } else {
            viewInterface.onGetUserInfoError(response.getMsg());
        }
    }

    private void onGetUserInfoError(String msg) {
        UserInfoInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetUserInfoError(msg);
    }
}
