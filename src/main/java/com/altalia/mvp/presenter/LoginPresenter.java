/*
 * Handles the login screen. It logs in by password, by code or through a third login type, and
 * requests a verification code after a robot check. login picks the endpoint from the request's
 * login type; when a body arrives, it reads the Authorization header, decodes it through
 * UserHelper and hands both to the view. getCode defers its network call into the callback given
 * to RobotCheckUtil.check, shows the loading view, then reports through the view's GetCodeInter
 * methods. Both calls are kept in fields so cancelRequest can cancel them.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.GetCodeInter;
import com.altalia.mvp.inter.LoginInter;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.LoginRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.LoginData;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LoginPresenter extends MVPBasePresenter<LoginInter> {

    private Call<CommonResponse<LoginData>> mLoginCall;
    private Call<CommonResponse> mGetCodeCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mLoginCall);
        cancelCall(mGetCodeCall);
    }

    public void login(final LoginRequestBean loginRequestBean) {
        Retrofit retrofit = getUserRetrofit();
        Gson gson = new Gson();
        String json = gson.toJson(loginRequestBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The same JSON body serves every login type; only the endpoint differs.
        RequestBody body = RequestBody.create(mediaType, json);

        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        int loginType = loginRequestBean.getLoginType();
        // LOGIN_BY_PASSWORD goes to login and LOGIN_BY_CODE to fastLogin. Every other value goes
        // to wechatLogin, which is created from getRetrofit() rather than the user client built
        // above.
        if (loginType == LoginRequestBean.LOGIN_BY_PASSWORD) {
            mLoginCall = userDaoInter.login(body);
        } else if (loginType == LoginRequestBean.LOGIN_BY_CODE) {
            mLoginCall = userDaoInter.fastLogin(body);
        } else {
            mLoginCall = getRetrofit().create(UserDaoInter.class).wechatLogin(body);
        }
        mLoginCall.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                CommonResponse<LoginData> loginDataCommonResponse = response != null ? response.body() : null;
                if (loginDataCommonResponse == null) {
                    onLoginError(null, loginRequestBean);
                } else {
                    // The raw Response is passed along because the token comes from its headers,
                    // not from the body.
                    onLoginResult(loginDataCommonResponse, response, loginRequestBean);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                // A network failure reports a null message, the same as an empty body.
                onLoginError(null, loginRequestBean);
            }
        });
    }

    private void onLoginResult(CommonResponse<LoginData> loginDataCommonResponse, Response response,
                               LoginRequestBean loginRequestBean) {
        LoginInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }

        // From the enqueue callback this is never null, because null bodies were already routed to
        // onLoginError.
        if (loginDataCommonResponse == null) {
            mvpViewInterface.onLoginError(null, loginRequestBean);
        } else {
            // OkHttp's headers().get returns null when Authorization is absent, and that null is
            // what decodeJwt then receives.
            String token = response.headers().get("Authorization");
            mvpViewInterface.onLoginResult(loginDataCommonResponse, UserHelper.getInstance().decodeJwt(token),
                    loginRequestBean);

        }
    }

    private void onLoginError(String error, LoginRequestBean loginRequestBean) {
        LoginInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onLoginError(error, loginRequestBean);
    }

    public void getCode(GetCodeRequestBean getCodeRequestBean) {
        // The DAO and Gson are created up front and captured by the check callback. The body is
        // serialized only once the check passes, so it reflects the bean's state at that moment.
        GetCodeDaoInter getCodeDaoInter = getUserRetrofit().create(GetCodeDaoInter.class);
        Gson gson = new Gson();
        // 人机验证通过后再请求验证码
        RobotCheckUtil.check(getCodeRequestBean, () -> {
            // The view may have detached before the check finished; skip the request in that case.
            LoginInter mvpViewInterface = getViewInterface();
            if (mvpViewInterface == null) {
                return;
            }
            mvpViewInterface.showLoadingView();
            String json = gson.toJson(getCodeRequestBean);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, json);
            // The field is set from inside the callback, so cancelRequest can cancel this call
            // only after the check has passed and the call exists.
            mGetCodeCall = getCodeDaoInter.getCode(body);
            mGetCodeCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    CommonResponse commonReponse = response != null ? response.body() : null;
                    // An empty body is passed on as null and sorted out in onGetCodeResult,
                    // whereas login splits the cases in the callback itself.
                    onGetCodeResult(commonReponse);
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    onGetCodeResult(null);
                }
            });
        });
    }

    private void onGetCodeResult(CommonResponse commonReponse) {
        // The view is used through its GetCodeInter methods. A null body goes through
        // onGetCodeError, which fetches the view again before reporting.
        GetCodeInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }

        if (commonReponse == null) {
            onGetCodeError(null);
        } else if (commonReponse.isSuccess()) {
            mvpViewInterface.onGetCodeResult(commonReponse);
        } else {
            mvpViewInterface.onGetCodeError(commonReponse.getMsg());
        }
    }

    private void onGetCodeError(String error) {
        GetCodeInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onGetCodeError(error);
    }
}
