/*
 * Runs the forgot-password flow against the server: requesting an SMS code, checking that code and
 * resetting the password. getCode first passes the bean through RobotCheckUtil.check, then asks
 * checkPhone whether the number is registered. Only for a registered number does it chain into
 * getCodeReal, which requests the actual code. checkCode and resetPassword are independent single
 * calls. Every outcome funnels through private result and error helpers that drop it when no view
 * is attached, and the latest call of each of the four kinds is kept in a field for cancelRequest.
 * The code helpers read the view as a GetCodeInter.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.ForgetPasswordInter;
import com.altalia.mvp.inter.GetCodeInter;
import com.altalia.other.app.FangApp;
import com.altalia.request.bean.CheckCodeRequestBean;
import com.altalia.request.bean.ForgetPasswordRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.TokenData;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgetPasswordPresenter extends MVPBasePresenter<ForgetPasswordInter> {
    //getCodeCall
    private Call<CommonResponse<Boolean>> mGetCodeCall;
    //getRealCodeCall
    private Call<CommonResponse> mGetRealCodeCall;
    //resetPassCall
    private Call<CommonResponse> mResetPassCall;
    //checkCodeCall
    private Call<CommonResponse<TokenData>> mCheckMsgCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // mGetCodeCall is the phone check and mGetRealCodeCall the code request that may follow
        // it; cancelling both stops the chain at either step.
        cancelCall(mGetCodeCall);
        cancelCall(mGetRealCodeCall);
        cancelCall(mResetPassCall);
        cancelCall(mCheckMsgCall);
    }

    /**
     * 重置密码
     *
     * @param requestBean
     */
    public void resetPassword(ForgetPasswordRequestBean requestBean) {
        UserDaoInter userDaoInter = getRetrofit().create(UserDaoInter.class);
        Gson gson = new Gson();
        String request = gson.toJson(requestBean);
        // The reset bean goes out as a JSON body, and the server's answer decides between
        // onResetPasswordResult and onResetPasswordError.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
        mResetPassCall = userDaoInter.forgetPassword(body);
        mResetPassCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (null != response) {
                    onResetPasswordResult(response.body());
                } else {
                    onResetPasswordError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onResetPasswordError(null);
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param requestBean
     */
    public void getCode(GetCodeRequestBean requestBean) {
        // The registration check goes through getUserRetrofit, while the follow-up code request in
        // getCodeReal uses getRetrofit.
        GetCodeDaoInter daoInter = getUserRetrofit().create(GetCodeDaoInter.class);
        Gson gson = new Gson();
        // Everything inside the lambda runs only when RobotCheckUtil.check invokes it; if the view
        // is already detached, both the loading view and the request are skipped.
        RobotCheckUtil.check(requestBean, () -> {
            ForgetPasswordInter viewInter = getViewInterface();
            if (null == viewInter) {
                return;
            }
            viewInter.showLoadingView();
            String request = gson.toJson(requestBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
            mGetCodeCall = daoInter.checkPhone(body);
            mGetCodeCall.enqueue(new Callback<CommonResponse<Boolean>>() {
                @Override
                public void onResponse(Call<CommonResponse<Boolean>> call, Response<CommonResponse<Boolean>> response) {
                    if (null != response) {
                        CommonResponse<Boolean> result = response.body();
                        // Outcomes of the check: no body goes through onGetCodeResult(null) and so
                        // to onGetCodeError(null); null data reports the server msg; true moves on
                        // to getCodeReal with the same bean; false reports the
                        // phone-not-registered string. For example, a body whose data is true
                        // triggers a second request, and only that second answer reaches
                        // onGetCodeResult.
                        if (null == result) {
                            onGetCodeResult(null);
                        } else if (null == result.getData()) {
                            onGetCodeError(result.getMsg());
                        } else {
                            // Unboxing cannot hit null here, because the branch above already
                            // handled null data.
                            boolean isRegistered = result.getData();
                            if (isRegistered) {//已注册手机号
                                getCodeReal(requestBean);
                            } else {//未注册手机号
                                onGetCodeError(FangApp.getApp().getString(R.string.phone_is_not_registered_str));
                            }
                        }
                    } else {
                        onGetCodeError(null);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse<Boolean>> call, Throwable t) {
                    // A transport failure ends as onGetCodeError(null) through the null-result
                    // branch of onGetCodeResult.
                    onGetCodeResult(null);
                }
            });
        });
    }

    /**
     * 获取验证码
     *
     * @param requestBean
     */
    private void getCodeReal(GetCodeRequestBean requestBean) {
        // There is no robot check or loading view here; getCode did both before the registration
        // check succeeded.
        GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);
        Gson gson = new Gson();
        String request = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
        mGetRealCodeCall = daoInter.getMsg(body);
        mGetRealCodeCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (null != response) {
                    onGetCodeResult(response.body());
                } else {
                    onGetCodeResult(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onGetCodeResult(null);
            }
        });
    }

    /**
     * The success branch passes the whole response to the view; a missing body or unsuccessful
     * response goes through onGetCodeError, which repeats the detached-view check.
     */
    private void onGetCodeResult(CommonResponse<String> result) {
        GetCodeInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            onGetCodeError(null);
        } else {
            if (result.isSuccess()) {//成功
                viewInter.onGetCodeResult(result);
            } else {//失败
                onGetCodeError(result.getMsg());
            }
        }
    }

    private void onGetCodeError(String msg) {
        GetCodeInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onGetCodeError(msg);
    }

    /**
     * Same split as onGetCodeResult: a missing body or server failure becomes
     * onResetPasswordError, with the server msg when there is one.
     */
    private void onResetPasswordResult(CommonResponse result) {
        ForgetPasswordInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            onResetPasswordError(null);
        } else {
            if (result.isSuccess()) {//重置密码成功
                viewInter.onResetPasswordResult(result);
            } else {//重置密码失败
                onResetPasswordError(result.getMsg());
            }
        }
    }

    private void onResetPasswordError(String msg) {
        ForgetPasswordInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onResetPasswordError(msg);
    }

    public void checkCode(CheckCodeRequestBean requestBean) {
        GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);
        Gson gson = new Gson();
        String request = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
        // On success the view receives the CommonResponse carrying TokenData; the token itself is
        // not read here.
        mCheckMsgCall = daoInter.checkMsg(body);
        mCheckMsgCall.enqueue(new Callback<CommonResponse<TokenData>>() {
            @Override
            public void onResponse(Call<CommonResponse<TokenData>> call, Response<CommonResponse<TokenData>> response) {
                if (null != response) {
                    onCheckCodeResult(response.body());
                } else {
                    onCheckCodeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<TokenData>> call, Throwable t) {
                onCheckCodeError(null);
            }
        });
    }

    private void onCheckCodeResult(CommonResponse<TokenData> result) {
        ForgetPasswordInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            viewInter.onCheckCodeError(null);
        } else {
            if (result.isSuccess()) {//验证码正确
                viewInter.onCheckCodeResult(result);
            } else {//验证码错误
                viewInter.onCheckCodeError(result.getMsg());
            }
        }
    }

    private void onCheckCodeError(String msg) {
        ForgetPasswordInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onCheckCodeError(msg);
    }
}
