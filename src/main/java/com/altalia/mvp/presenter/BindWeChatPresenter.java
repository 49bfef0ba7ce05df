/*
 * Binds and unbinds the user's WeChat account through Retrofit calls made on UserDaoInter, and
 * passes each outcome to the attached BindWeChatInter view. bindWeChat turns a BindRequestBean
 * into a JSON body, while unBindWechat sends a call with no body. Both enqueue their call and send
 * the callback through a private result handler or a private error handler. The handlers read the
 * view again on every callback, so nothing is delivered while getViewInterface returns null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.BindWeChatInter;
import com.altalia.request.bean.BindRequestBean;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.AuthorData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 绑定微信
 *
 */

public final class BindWeChatPresenter extends MVPBasePresenter<BindWeChatInter> {

    /**
     * Kept so cancelRequest can cancel the pending bind request; each bindWeChat call replaces it
     * with the newest call.
     */
    private Call<CommonResponse<AuthorData>> mBindWeChatCall;
    private Call<CommonResponse> unBindWechatCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mBindWeChatCall);
    }

    /**
     * Gson turns the bean into the request body, sent with an application/json UTF-8 content type;
     * the outcome arrives later through the Callback, not as a return value.
     */
    public void bindWeChat(BindRequestBean bindRequestBean) {
        Retrofit retrofit = getRetrofit();
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        Gson gson = new Gson();
        String bodyJson = gson.toJson(bindRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        mBindWeChatCall = userDaoInter.bindWechat(body);
        mBindWeChatCall.enqueue(new Callback<CommonResponse<AuthorData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AuthorData>> call, Response<CommonResponse<AuthorData>> response) {
                // Retrofit leaves body() null for a non-2xx status, so an HTTP error reaches
                // onBindWechatResult as a null bean and ends in the error path.
                if (response != null) {
                    onBindWechatResult(response.body());
                } else {
                    onBindWechatError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AuthorData>> call, Throwable t) {
                // A network failure reaches the view as an error with a null message; the
                // Throwable is not passed on.
                onBindWechatError(null);
            }
        });
    }

    private void onBindWechatResult(CommonResponse<AuthorData> bean) {
        BindWeChatInter inter = getViewInterface();
        // A null bean is reported as an error. When the view is gone, onBindWechatError checks it
        // again and delivers nothing.
        if (inter == null || bean == null) {
            onBindWechatError(null);
            return;
        }
        if (bean.isSuccess()) {
            inter.onBindWechatResult(bean);
        } else {
            // A failed response with code 20031 still goes to onBindWechatResult, so the view must
            // read the code itself; any other failing code goes to onBindWechatError with the
            // server's message.
            if (bean.getCode() == 20031) {
                inter.onBindWechatResult(bean);
            } else {
                inter.onBindWechatError(bean.getMsg());
            }
        }
    }


    private void onBindWechatError(String msg) {
        BindWeChatInter inter = getViewInterface();
        if (inter != null) {
            inter.onBindWechatError(msg);
        }
    }

    public void unBindWechat() {
        Retrofit retrofit = getRetrofit();
        UserDaoInter daoInter = retrofit.create(UserDaoInter.class);
        unBindWechatCall = daoInter.unBindWechat();
        unBindWechatCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onUnBindWechatSuccess(response.body());
                } else {
                    onUnBindWechatFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure here passes the Throwable's message to the view, unlike the
                // bind path, which sends null.
                onUnBindWechatFailed(t.getMessage());
            }
        });
    }

    private void onUnBindWechatSuccess(CommonResponse oResponse) {
        BindWeChatInter inter = getViewInterface();
        if (inter == null || oResponse == null) {
            onUnBindWechatFailed(null);
            return;
        }
        // A failed unbind response is reported with a null message, so the server's msg is not
        // passed to the view.
        if (oResponse.isSuccess()) {
            inter.onUnBindWechatSuccess(oResponse);
        } else {
            onUnBindWechatFailed(null);
        }
    }


    private void onUnBindWechatFailed(String errorMsg) {
        BindWeChatInter inter = getViewInterface();
        if (inter != null) {
            inter.onUnBindWechatFailed(errorMsg);
        }
    }

}
