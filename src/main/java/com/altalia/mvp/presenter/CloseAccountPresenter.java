/*
 * Drives account closing in three steps: loading the list of reasons, requesting a verification
 * code, and confirming the closure. Each step enqueues a call through UserDaoInter, stores it in
 * its own field, and routes the reply to a private success helper and a failure helper that check
 * the view is still attached. The verification-code request is built and sent only inside the
 * callback passed to RobotCheckUtil.check. Reasons and codes are judged with isSuccess and lose
 * the server message on rejection. The confirmation compares the response code with
 * BaseHttpConfig.OK and forwards the server message.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CloseAccountInter;
import com.altalia.request.bean.CloseAccountRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.CloseAccountData;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;
import com.telnono.lib.BaseHttpConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CloseAccountPresenter extends MVPBasePresenter<CloseAccountInter> {

    /**
     * The reasons arrive as a list response of plain strings.
     */
    private Call<CommonListResponse<String>> reasonListCall;

    private Call<CommonResponse<CloseAccountData>> closeAccountVerifyCodeCall;

    private Call<CommonResponse> confirmCloseAccountCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(reasonListCall);
    }

    public void getCloseAccountReason() {
        Retrofit retrofit = getRetrofit();
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        reasonListCall = userDaoInter.getReasonList();
        reasonListCall.enqueue(new Callback<CommonListResponse<String>>() {
            @Override
            public void onResponse(Call<CommonListResponse<String>> call, Response<CommonListResponse<String>> response) {
                if (response != null) {
                    onGetReasonSuccess(response.body());
                } else {
                    onGetReasonFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<String>> call, Throwable t) {
                // A transport failure passes the Throwable's message to the view.
                onGetReasonFailed(t.getMessage());
            }
        });
    }

    private void onGetReasonSuccess(CommonListResponse<String> response) {
        CloseAccountInter viewInterface = getViewInterface();
        // With no view the failure helper returns without effect; a null body, as from a non-2xx
        // reply, is reported with a null message.
        if (viewInterface == null || response == null) {
            onGetReasonFailed(null);
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetReasonSuccess(response);
        } else {
            // A rejected reason list is reported with a null message.
            onGetReasonFailed(null);
        }
    }

    private void onGetReasonFailed(String error) {
        CloseAccountInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetReasonFailed(error);
    }

    /**
     * Gson and the DAO are created before the check, but the JSON is built only when the check
     * callback runs, so the bean is serialized in whatever state it has at that moment.
     */
    public void getVerifyCode(GetCodeRequestBean getCodeRequestBean) {
        Retrofit retrofit = getRetrofit();
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        Gson gson = new Gson();
        // The request goes out only if RobotCheckUtil.check invokes this lambda; if it never does,
        // this method sends nothing and the view is never called back.
        RobotCheckUtil.check(getCodeRequestBean, () -> {
            String json = gson.toJson(getCodeRequestBean);
            // The field is assigned inside the lambda, so it keeps its previous value until the
            // check lets the request through.
            closeAccountVerifyCodeCall = userDaoInter.getCloseAccountVerifyCode(RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), json));
            closeAccountVerifyCodeCall.enqueue(new Callback<CommonResponse<CloseAccountData>>() {

                @Override
                public void onResponse(Call<CommonResponse<CloseAccountData>> call,
                                       Response<CommonResponse<CloseAccountData>> response) {
                    if (response != null) {
                        onGetVerifyCodeSuccess(response.body());
                    } else {
                        onGetVerifyCodeFailed(null);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse<CloseAccountData>> call, Throwable t) {
                    // A transport failure passes the Throwable's message to the view.
                    onGetVerifyCodeFailed(t.getMessage());
                }
            });
        });
    }

    private void onGetVerifyCodeSuccess(CommonResponse<CloseAccountData> response) {
        CloseAccountInter viewInterface = getViewInterface();
        if (viewInterface == null || response == null) {
            onGetVerifyCodeFailed(null);
            return;
        }
        if (response.isSuccess()) {
            // The whole response, including its CloseAccountData, goes to the view.
            viewInterface.onGetVerifyCodeSuccess(response);
        } else {
            // A rejected code request is reported with a null message.
            onGetVerifyCodeFailed(null);
        }
    }

    private void onGetVerifyCodeFailed(String error) {
        CloseAccountInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetVerifyCodeFailed(error);
    }

    public void confirmCloseAccount(CloseAccountRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        confirmCloseAccountCall = userDaoInter.confirmCloseAccount(RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), json));
        confirmCloseAccountCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onConfirmCloseAccountSuccess(response.body());
                } else {
                    onConfirmCloseAccountFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A transport failure passes the Throwable's message to the view.
                onConfirmCloseAccountFailed(t.getMessage());
            }
        });
    }

    private void onConfirmCloseAccountSuccess(CommonResponse response) {
        CloseAccountInter viewInterface = getViewInterface();
        if (viewInterface == null || response == null) {
            onConfirmCloseAccountFailed(null);
            return;
        }
        // Success here is judged by the numeric code rather than isSuccess; any code other than
        // BaseHttpConfig.OK falls to the else branch with the server's msg.
        if (response.getCode() == BaseHttpConfig.OK) {
            // The view receives no data on success, only the signal that the closure was
            // confirmed.
            viewInterface.onConfirmCloseAccountSuccess();
        } else {
            onConfirmCloseAccountFailed(response.getMsg());
        }
    }

    private void onConfirmCloseAccountFailed(String error) {
        CloseAccountInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onConfirmCloseAccountFailed(error);
    }
}
