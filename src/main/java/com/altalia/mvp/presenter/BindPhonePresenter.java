/*
 * Drives phone binding for a view over Retrofit: checking and binding a new phone, requesting a
 * verification code, logging out, and the two-step change of a bound phone. Each request method
 * serializes its bean, where it has one, with Gson into a UTF-8 JSON body. It then stores the Call
 * in a field and enqueues it. Callbacks pass the body to a private result helper that checks it
 * and forwards to the matching BindPhoneInter method or to a paired error helper. Successful
 * checkNewPhone and bindNewPhone replies also decode the JWT in the Authorization header and
 * update the stored user through UserHelper. Code requests run inside a callback given to
 * RobotCheckUtil.check.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.BindPhoneInter;
import com.altalia.other.app.FangApp;
import com.altalia.request.bean.BindRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.LoginData;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class BindPhonePresenter extends MVPBasePresenter<BindPhoneInter> {

    /**
     * Only the newest Call of each kind is kept; repeating a request overwrites its field.
     */
    private Call<CommonResponse> mGetRealCodeCall;
    private Call<CommonResponse<AuthorData>> mBindPhoneCall;
    private Call<CommonResponse> mLoginOutCall;
    private Call<CommonResponse<AuthorData>> changeBindPhoneCall;
    private Call<CommonResponse> bindPhoneCall;
    private Call<CommonResponse<AuthorData>> bindNewPhoneCall;

    @Override
    public void cancelRequest() {
        // After base cleanup, the code, new-phone check and logout calls are cancelled through the
        // base helper cancelCall.
        super.cancelRequest();
        cancelCall(mGetRealCodeCall);
        cancelCall(mBindPhoneCall);
        cancelCall(mLoginOutCall);
    }

    public void checkNewPhone(BindRequestBean requestBean) {

        // Builds the service from getCustomRetrofit(5) on the base presenter, not the getRetrofit
        // instance used by the other requests here.
        Retrofit retrofit = getCustomRetrofit(5);
        UserDaoInter daoInter = retrofit.create(UserDaoInter.class);

        String json = new Gson().toJson(requestBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mBindPhoneCall = daoInter.checkNewPhone(body);

        mBindPhoneCall.enqueue(new Callback<CommonResponse<AuthorData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AuthorData>> call, Response<CommonResponse<AuthorData>> response) {
                // For non-2xx replies Retrofit still calls onResponse, with a null body, and
                // onBindPhoneResult reports that as an error.
                if (response != null) {
                    CommonResponse<AuthorData> data = response.body();
                    onBindPhoneResult(data, response);
                } else {
                    onBindPhoneError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AuthorData>> call, Throwable t) {
                onBindPhoneError(null);
            }
        });
    }

    private void onBindPhoneResult(CommonResponse<AuthorData> data, Response<CommonResponse<AuthorData>> response) {
        final BindPhoneInter viewInterface = getViewInterface();
        // Both a view and a body are needed to forward; otherwise control falls through to
        // onBindPhoneError, which itself does nothing when the view is null.
        if (viewInterface != null && data != null) {
            // Only a successful status refreshes the session: the Authorization header's JWT is
            // decoded to LoginData and saved before the view is told.
            if (data.isSuccess()) {
                String authorization = response.headers().get("Authorization");

                LoginData loginData = UserHelper.getInstance().decodeJwt(authorization);

                UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), loginData);
            }
            // This is reached for both success and server-side failure, so the view must check
            // isSuccess on the body it receives.
            viewInterface.onBindPhoneResult(data);
            return;
        }
        onBindPhoneError(null);
    }

    private void onBindPhoneError(String message) {
        final BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onBindPhoneError(message);
    }

    /**
     * 重新绑定手机
     */
    public void bindNewPhone(BindRequestBean requestBean) {
        // This request uses the shared getRetrofit instance and forwards only successful bodies to
        // the view; a transport failure carries the throwable's message.
        UserDaoInter daoInter = getRetrofit().create(UserDaoInter.class);

        String json = new Gson().toJson(requestBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        bindNewPhoneCall = daoInter.bindNewPhone(body);

        bindNewPhoneCall.enqueue(new Callback<CommonResponse<AuthorData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AuthorData>> call, Response<CommonResponse<AuthorData>> response) {
                if (response != null) {
                    CommonResponse<AuthorData> data = response.body();
                    onBindNewPhoneSuccess(data, response);
                } else {
                    onBindNewPhoneFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AuthorData>> call, Throwable t) {
                onBindNewPhoneFailed(t.getMessage());
            }
        });
    }

    private void onBindNewPhoneSuccess(CommonResponse<AuthorData> data, Response<CommonResponse<AuthorData>> response) {
        BindPhoneInter viewInterface = getViewInterface();
        if (data == null || viewInterface == null) {
            onBindNewPhoneFailed(null);
        } else if (data.isSuccess()) {
            // The stored user is refreshed from the header's JWT before the view callback runs.
            String authorization = response.headers().get("Authorization");
            LoginData loginData = UserHelper.getInstance().decodeJwt(authorization);
            UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), loginData);
            viewInterface.onBindNewPhoneSuccess(data);
        } else {
            onBindNewPhoneFailed(null);
        }
    }

    private void onBindNewPhoneFailed(String message) {
        BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onBindNewPhoneFailed(message);
    }

    /**
     * 获取验证码
     */
    public void getCode(final GetCodeRequestBean requestBean, boolean isBindNewPhone) {
        // Delegates directly to getCodeReal. isBindNewPhone picks the endpoint: true selects
        // bindPhoneGetCode and false selects getChangeBindPhoneMsg.
        getCodeReal(requestBean, isBindNewPhone);
    }

    private void getCodeReal(final GetCodeRequestBean requestBean, final boolean isBindNewPhone) {
        // The service and Gson are created up front and captured by the lambda passed to
        // RobotCheckUtil.check, which holds the actual request.
        final GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);
        final Gson gson = new Gson();
        RobotCheckUtil.check(requestBean, () -> {
            // Skips the request when the view has already been detached.
            final BindPhoneInter viewInterface = getViewInterface();
            if (viewInterface == null) {
                return;
            }
            // The loading view is shown only once the view is known to exist, and before the call
            // is enqueued.
            viewInterface.showLoadingView();
            String json = gson.toJson(requestBean);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Both endpoints return a plain CommonResponse, so one field and one callback serve
            // either path.
            if (isBindNewPhone) {
                mGetRealCodeCall = daoInter.bindPhoneGetCode(body);
            } else {
                mGetRealCodeCall = daoInter.getChangeBindPhoneMsg(body);
            }


            mGetRealCodeCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response != null) {
                        CommonResponse data = response.body();
                        onGetCodeResult(data);
                    } else {
                        // A null response is treated like a missing body, which onGetCodeResult
                        // turns into the view's error method with a null message.
                        onGetCodeResult(null);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    onGetCodeError(null);
                }
            });
        });

    }

    private void onGetCodeResult(CommonResponse data) {
        final BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        // A missing body goes straight to the view's error method with null, while a failed status
        // passes the server's getMsg text instead.
        if (data == null) {
            viewInterface.onGetCodeError(null);

            return;
        }

        if (data.isSuccess()) {
            viewInterface.onGetCodeResult(data);
        } else {
            onGetCodeError(data.getMsg());
        }
    }

    private void onGetCodeError(String message) {
        final BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetCodeError(message);
    }

    public void loginOut() {
        // Logout sends no request body. A failed status reaches the view with the server message,
        // while a transport failure or missing body gives null.
        UserDaoInter daoInter = getRetrofit().create(UserDaoInter.class);

        mLoginOutCall = daoInter.loginOut();

        mLoginOutCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    CommonResponse data = response.body();
                    onLoginOutResult(data);
                } else {
                    onLoginOutError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onLoginOutError(null);
            }
        });
    }

    private void onLoginOutResult(CommonResponse data) {
        final BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (data == null) {
            viewInterface.onLoginOutError(null);

            return;
        }

        if (data.isSuccess()) {
            viewInterface.onLoginOutResult(data);
        } else {
            onLoginOutError(data.getMsg());
        }
    }

    private void onLoginOutError(String message) {
        final BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onLoginOutError(message);
    }

    /**
     * 更换绑定手机号第一步
     */
    public void changeBindPhone(BindRequestBean requestBean) {
        // First step: the bean is posted to checkChangeBindPhone, and any non-null body goes to
        // the view's success method without an isSuccess check, so the view must inspect the
        // status itself.
        GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);

        String json = new Gson().toJson(requestBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        changeBindPhoneCall = daoInter.checkChangeBindPhone(body);

        changeBindPhoneCall.enqueue(new Callback<CommonResponse<AuthorData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AuthorData>> call, Response<CommonResponse<AuthorData>> response) {
                if (response != null) {
                    CommonResponse<AuthorData> data = response.body();
                    onChangeBindPhoneSuccess(data);
                } else {
                    onChangeBindPhoneFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AuthorData>> call, Throwable t) {
                onChangeBindPhoneFailed(t.getMessage());
            }
        });
    }

    private void onChangeBindPhoneSuccess(CommonResponse<AuthorData> data) {
        BindPhoneInter viewInterface = getViewInterface();
        if (data == null || viewInterface == null) {
            onChangeBindPhoneFailed(null);
        } else {
            viewInterface.onChangeBindPhoneSuccess(data);
        }
    }

    private void onChangeBindPhoneFailed(String message) {
        BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onChangeBindPhoneFailed(message);
    }

    /**
     * 更换绑定手机号第二步
     */
    public void commitBindPhone(BindRequestBean requestBean) {
        // Second step: posts to changeBindPhone. A successful body is reported through
        // onBindPhoneResult and a failure through onBindPhoneError, the same view methods that
        // checkNewPhone uses.
        GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);

        String json = new Gson().toJson(requestBean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        bindPhoneCall = daoInter.changeBindPhone(body);

        bindPhoneCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    CommonResponse data = response.body();
                    onCommitBindPhoneSuccess(data);
                } else {
                    onCommitBindPhoneFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The throwable's message is forwarded here, whereas checkNewPhone reports
                // transport failures with null.
                onCommitBindPhoneFailed(t.getMessage());
            }
        });
    }

    private void onCommitBindPhoneSuccess(CommonResponse data) {
        BindPhoneInter viewInterface = getViewInterface();
        if (data == null || viewInterface == null) {
            onChangeBindPhoneFailed(null);
        } else if (data.isSuccess()) {
            viewInterface.onBindPhoneResult(data);
        } else {
            onCommitBindPhoneFailed(null);
        }
    }

    private void onCommitBindPhoneFailed(String message) {
        BindPhoneInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onBindPhoneError(message);
    }
}
