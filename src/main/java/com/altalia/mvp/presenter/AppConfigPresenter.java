/*
 * Fetches app-level data for a view over Retrofit: update checks, app configuration, an
 * announcement, the new-message count and IP location. Each request method builds a service from a
 * Retrofit instance supplied by the base presenter, stores the Call in a field and enqueues it.
 * The callback hands the body to a private result helper, which checks the body and often its
 * success flag, then forwards to the matching AppConfigInter method or to a paired error helper.
 * Every helper fetches the view interface again at callback time and drops the result when it is
 * null. The config request also refreshes stored user info from a JWT in the response's
 * Authorization header.
 */
package com.altalia.mvp.presenter;

import android.text.TextUtils;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.AppConfigInter;
import com.altalia.other.app.FangApp;
import com.altalia.request.bean.CheckUpdateRequestBean;
import com.altalia.request.retrofit.AppConfigDaoInter;
import com.altalia.request.retrofit.CheckUpdateDaoInter;
import com.altalia.request.retrofit.MsgDaoInter;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AppConfigData;
import com.altalia.response.bean.IpData;
import com.altalia.response.bean.LoginData;
import com.altalia.response.bean.MsgNumData;
import com.altalia.response.bean.UpdateData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class AppConfigPresenter extends MVPBasePresenter<AppConfigInter> {

    /**
     * Each field holds only the latest Call of its kind; calling a request method again overwrites
     * it, so cancelRequest can reach only the newest one.
     */
    private Call<CommonResponse<UpdateData>> mCheckUpdateCall;
    private Call<CommonResponse<AppConfigData>> mAppConfigCall;
    private Call<CommonResponse<AnnouncementData>> popWindowContentCall;
    private Call<CommonResponse<MsgNumData>> mMsgNewNumCall;
    private Call<CommonResponse<IpData>> ipLocationCall;

    @Override
    public void cancelRequest() {
        // Base cleanup runs first, then each stored request Call is passed to the base helper
        // cancelCall.
        super.cancelRequest();
        cancelCall(mCheckUpdateCall);
        cancelCall(mAppConfigCall);
        cancelCall(popWindowContentCall);
        cancelCall(mMsgNewNumCall);

    }

    public void checkUpdate(CheckUpdateRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        CheckUpdateDaoInter updateDao = retrofit.create(CheckUpdateDaoInter.class);

        // The request bean is serialized with Gson and sent as a UTF-8 JSON body rather than as
        // form or query fields.
        String json = new Gson().toJson(requestBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mCheckUpdateCall = updateDao.checkUpdate(body);

        mCheckUpdateCall.enqueue(new Callback<CommonResponse<UpdateData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UpdateData>> call, Response<CommonResponse<UpdateData>> response) {
                // Retrofit calls onResponse for any HTTP reply, including error statuses; in that
                // case body() is null and the result helper reports an error.
                if (response != null) {
                    CommonResponse<UpdateData> data = response.body();
                    onCheckUpdateResult(data);
                } else {
                    onCheckUpdateError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UpdateData>> call, Throwable t) {
                // Network or conversion failures reach the view with a null message, the same as
                // an empty body, so the view cannot tell the two apart.
                onCheckUpdateError(null);
            }
        });
    }

    private void onCheckUpdateResult(CommonResponse data) {
        final AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        // A missing body becomes an error, but a present body is forwarded without checking
        // isSuccess, so the view must inspect the server status itself.
        if (data == null) {
            viewInterface.onCheckUpdateError(null);

            return;
        }

        viewInterface.onCheckUpdateResult(data);
    }

    private void onCheckUpdateError(String message) {
        final AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        viewInterface.onCheckUpdateError(message);
    }

    public void getAppConfig() {
        // This request uses getUserRetrofit from the base presenter, not the getRetrofit instance
        // used by the other requests here.
        AppConfigDaoInter daoInter = getUserRetrofit().create(AppConfigDaoInter.class);

        mAppConfigCall = daoInter.getAppConfig();

        mAppConfigCall.enqueue(new Callback<CommonResponse<AppConfigData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AppConfigData>> call, Response<CommonResponse<AppConfigData>> response) {
                if (response != null) {
                    CommonResponse<AppConfigData> data = response.body();
                    // The body is handled before the header, so the view is told of the result
                    // before the stored user info is refreshed.
                    onGetAppConfigResult(data);
                    // A non-empty Authorization header is decoded as a JWT into LoginData and
                    // written back through UserHelper, so each config reply that carries one
                    // refreshes the stored user.
                    String authorization = response.headers().get("Authorization");
                    if (!TextUtils.isEmpty(authorization)) {
                        LoginData loginData = UserHelper.getInstance().decodeJwt(authorization);
                        UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), loginData);
                    }
                } else {
                    onGetAppConfigError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AppConfigData>> call, Throwable t) {
                onGetAppConfigError(null);
            }
        });
    }

    private void onGetAppConfigResult(CommonResponse<AppConfigData> data) {
        AppConfigInter viewInterface = getViewInterface();
        // A null view also routes to the error helper, which then returns without effect; a body
        // whose isSuccess is false is reported with a null message, dropping any server text.
        if (viewInterface == null || data == null) {
            onGetAppConfigError(null);

            return;
        } else if (data.isSuccess()) {
            viewInterface.onGetAppConfigResult(data);
        } else {
            onGetAppConfigError(null);
        }
    }

    private void onGetAppConfigError(String message) {
        final AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        viewInterface.onGetAppConfigError(message);
    }


    public void getAnnouncementData() {
        AppConfigDaoInter daoInter = getRetrofit().create(AppConfigDaoInter.class);

        // The literal "1" is passed as the endpoint's argument, and the failure branch below
        // forwards the throwable's message, unlike checkUpdate and getAppConfig, which pass null.
        popWindowContentCall = daoInter.getPopWindowContent("1");

        popWindowContentCall.enqueue(new Callback<CommonResponse<AnnouncementData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AnnouncementData>> call, Response<CommonResponse<AnnouncementData>> response) {
                if (response != null) {
                    CommonResponse<AnnouncementData> data = response.body();
                    onGetAnnouncementDataSuccess(data);
                } else {
                    onGetAnnouncementDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AnnouncementData>> call, Throwable t) {
                onGetAnnouncementDataFailed(t.getMessage());
            }
        });

    }

    private void onGetAnnouncementDataSuccess(CommonResponse<AnnouncementData> data) {
        AppConfigInter viewInterface = getViewInterface();
        // Null body, null view and failed status all end in the failure helper with a null
        // message; only a successful body reaches the view's success method.
        if (data == null || viewInterface == null) {
            onGetAnnouncementDataFailed(null);
        } else if (data.isSuccess()) {
            viewInterface.onGetAnnouncementDataSuccess(data);
        } else {
            onGetAnnouncementDataFailed(null);
        }
    }

    private void onGetAnnouncementDataFailed(String message) {
        AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetAnnouncementDataFailed(message);
    }

    public void getNewMsgNum() {
        MsgDaoInter daoInter = getRetrofit().create(MsgDaoInter.class);

        mMsgNewNumCall = daoInter.getNewMsg();

        mMsgNewNumCall.enqueue(new Callback<CommonResponse<MsgNumData>>() {
            @Override
            public void onResponse(Call<CommonResponse<MsgNumData>> call, Response<CommonResponse<MsgNumData>> response) {
                if (response != null) {
                    CommonResponse<MsgNumData> data = response.body();
                    onGetMsgNumResult(data);
                } else {
                    onGetMsgNumError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<MsgNumData>> call, Throwable t) {
                onGetMsgNumError(null);
            }
        });
    }

    private void onGetMsgNumResult(CommonResponse<MsgNumData> data) {
        AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        // The null-body check comes after the view check, so a missing view ends here silently.
        if (data == null) {
            onGetMsgNumError(null);

            return;
        }

        if (data.isSuccess()) {
            viewInterface.onGetMsgNumResult(data);
        } else {
            // A failed status passes the server's getMsg text to the view, unlike the config and
            // announcement paths, which send null.
            onGetMsgNumError(data.getMsg());
        }
    }

    private void onGetMsgNumError(String message) {
        AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        viewInterface.onGetMsgNumError(message);
    }

    public void getIpLocation(String ip) {
        AppConfigDaoInter daoInter = getRetrofit().create(AppConfigDaoInter.class);

        // Result handling mirrors the announcement path: a transport failure forwards the
        // throwable's message, and only a successful body reaches onGetIpLocationSuccess.
        ipLocationCall = daoInter.getIpLocation();

        ipLocationCall.enqueue(new Callback<CommonResponse<IpData>>() {
            @Override
            public void onResponse(Call<CommonResponse<IpData>> call, Response<CommonResponse<IpData>> response) {
                if (response != null) {
                    CommonResponse<IpData> data = response.body();
                    onGetIpLocationSuccess(data);
                } else {
                    onGetIpLocationFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<IpData>> call, Throwable t) {
                onGetIpLocationFailed(t.getMessage());
            }
        });

    }

    private void onGetIpLocationSuccess(CommonResponse<IpData> data) {
        AppConfigInter viewInterface = getViewInterface();
        // Only a non-null body with isSuccess true reaches the view's success method; every other
        // case reports a null message.
        if (data == null || viewInterface == null) {
            onGetIpLocationFailed(null);
        } else if (data.isSuccess()) {
            viewInterface.onGetIpLocationSuccess(data);
        } else {
            onGetIpLocationFailed(null);
        }
    }

    private void onGetIpLocationFailed(String message) {
        AppConfigInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetIpLocationFailed(message);
    }

}
