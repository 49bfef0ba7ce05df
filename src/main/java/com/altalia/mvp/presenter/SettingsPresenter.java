/*
 * Drives the settings screen's two server actions: checking for an app update and logging out.
 * checkUpdate posts the request bean as a JSON body, while loginOut sends no body. Each callback
 * hands the parsed body to a result handler. That handler reaches the view through
 * CheckUpdateInter or LoginOutInter, both of which SettingsInter must extend for the assignments
 * to compile, and it drops everything when no view is attached. Both calls are stored so
 * cancelRequest can cancel them.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CheckUpdateInter;
import com.altalia.mvp.inter.LoginOutInter;
import com.altalia.mvp.inter.SettingsInter;
import com.altalia.request.bean.CheckUpdateRequestBean;
import com.altalia.request.retrofit.CheckUpdateDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.UpdateData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class SettingsPresenter extends MVPBasePresenter<SettingsInter>
{
    private Call<CommonResponse<UpdateData>> mCheckUpdateCall;
    /**
     * Declared with the raw CommonResponse type, so no payload type is checked for the logout
     * reply.
     */
    private Call<CommonResponse> mLoginOutCall;

    @Override
    public void cancelRequest()
    {
        super.cancelRequest();
        cancelCall(mCheckUpdateCall);
        cancelCall(mLoginOutCall);
    }

    public void checkUpdate(CheckUpdateRequestBean requestBean)
    {
        Retrofit retrofit = getRetrofit();
        Gson gson = new Gson();
        String requestBeanJson = gson.toJson(requestBean);
        // Gson turns the bean into JSON, which is sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBeanJson);
        CheckUpdateDaoInter checkUpdateDaoInter = retrofit.create(CheckUpdateDaoInter.class);
        mCheckUpdateCall = checkUpdateDaoInter.checkUpdate(body);
        mCheckUpdateCall.enqueue(new Callback<CommonResponse<UpdateData>>()
        {
            @Override
            public void onResponse(Call<CommonResponse<UpdateData>> call, Response<CommonResponse<UpdateData>> response)
            {
                if(response != null)
                {
                    // A non-2xx status gives a null body in Retrofit, and this ends as
                    // onCheckUpdateError(null).
                    onCheckUpdateResult(response.body());
                }
                else
                {
                    onCheckUpdateError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UpdateData>> call, Throwable t)
            {
                // Failures reach the view without the throwable's message.
                onCheckUpdateError(null);
            }
        });
    }

    /**
     * Unlike logout, this handler does not check the body's success flag: any non-null body goes
     * to the view, which must read the flag itself.
     */
    private void onCheckUpdateResult(CommonResponse response)
    {
        CheckUpdateInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        if(response == null)
        {
            inter.onCheckUpdateError(null);
            return;
        }

        inter.onCheckUpdateResult(response);
    }

    private void onCheckUpdateError(String msg)
    {
        CheckUpdateInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        inter.onCheckUpdateError(msg);
    }

    public void loginOut()
    {
        Retrofit retrofit = getRetrofit();
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        mLoginOutCall = userDaoInter.loginOut();
        mLoginOutCall.enqueue(new Callback<CommonResponse>()
        {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                if(response != null)
                {
                    onLoginOutResult(response.body());
                }
                else
                {
                    onLoginOutError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t)
            {
                onLoginOutError(null);
            }
        });
    }

    private void onLoginOutResult(CommonResponse response)
    {
        LoginOutInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        if(response == null)
        {
            inter.onLoginOutError(null);
            return;
        }
        // When the flag is unset, the server's message is passed to the view so it can be shown; a
        // null body gives null instead.
        if(response.isSuccess())
        {
            inter.onLoginOutResult(response);
        }
        else
        {
            inter.onLoginOutError(response.getMsg());
        }
    }

    private void onLoginOutError(String msg)
    {
        LoginOutInter inter = getViewInterface();
        if(inter == null)
        {
            return;
        }

        inter.onLoginOutError(msg);
    }
}
