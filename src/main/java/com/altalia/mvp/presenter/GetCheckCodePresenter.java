/*
 * Requests and verifies SMS codes for two flows chosen by the isModifyPsd flag: changing the
 * password (true) or changing the phone number (false). getCodeReal runs behind
 * RobotCheckUtil.check, shows the loading view and sends the code request to the endpoint that
 * matches the flag. checkCode sends the entered code to the matching verification endpoint.
 * Results are split into success and error callbacks on the GetCodeInter and CheckCodeInter views
 * and are dropped when no view is attached. Only the latest request of each kind is kept for
 * cancelRequest.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CheckCodeInter;
import com.altalia.mvp.inter.GetCheckCodeInter;
import com.altalia.mvp.inter.GetCodeInter;
import com.altalia.request.bean.CheckCodeRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.response.bean.TokenData;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetCheckCodePresenter extends MVPBasePresenter<GetCheckCodeInter> {
    //getRealCodeCall
    private Call<CommonResponse> mGetRealCodeCall;
    //checkCodeCall
    private Call<CommonResponse<TokenData>> mCheckMsgCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mGetRealCodeCall);
        cancelCall(mCheckMsgCall);
    }

    /**
     * 获取验证码
     *
     * @param requestBean
     */
    public void getCodeReal(GetCodeRequestBean requestBean, boolean isModifyPsd) {
        GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);
        Gson gson = new Gson();
        // The request is built only inside this lambda, so it is sent only when
        // RobotCheckUtil.check runs it; a detached view stops it before the loading view or the
        // network call.
        RobotCheckUtil.check(requestBean, () -> {
            GetCheckCodeInter viewInter = getViewInterface();
            if (null == viewInter) {
                return;
            }
            viewInter.showLoadingView();
            String request = gson.toJson(requestBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
            // Both endpoints take the same JSON body and only the GetCodeDaoInter method differs:
            // true calls getMsg and false calls getChangePhoneMsg.
            if(isModifyPsd) {//修改密码
                mGetRealCodeCall = daoInter.getMsg(body);
            } else {//修改手机号
                mGetRealCodeCall = daoInter.getChangePhoneMsg(body);
            }
            mGetRealCodeCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (null != response) {
                        onGetCodeResult(response.body());
                    } else {
                        onGetCodeError(null);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    onGetCodeError(null);
                }
            });
        });
    }

    /**
     * A null body from a non-2xx status and a server-reported failure both end in onGetCodeError;
     * on success the whole response goes to the view.
     */
    private void onGetCodeResult(CommonResponse result) {
        GetCodeInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            viewInter.onGetCodeError(null);
        } else {
            if (result.isSuccess()) {//成功
                viewInter.onGetCodeResult(result);
            } else {//失败
                viewInter.onGetCodeError(result.getMsg());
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
     * Unlike getCodeReal, this sends at once, with no robot check and no loading view from the
     * presenter.
     */
    public void checkCode(CheckCodeRequestBean requestBean, boolean isModifyPsd) {
        GetCodeDaoInter daoInter = getRetrofit().create(GetCodeDaoInter.class);
        Gson gson = new Gson();
        String request = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request);
        if (isModifyPsd) {//修改密码
            mCheckMsgCall = daoInter.checkMsg(body);
        } else {//修改手机号
            mCheckMsgCall = daoInter.checkChangePhoneMsg(body);
        }
        // The callback captures isModifyPsd and gives it back to the view on success, so the view
        // knows which flow was verified.
        mCheckMsgCall.enqueue(new Callback<CommonResponse<TokenData>>() {
            @Override
            public void onResponse(Call<CommonResponse<TokenData>> call, Response<CommonResponse<TokenData>> response) {
                if (null != response) {
                    onCheckCodeResult(response.body(), isModifyPsd);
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

    /**
     * Only the success path carries isModifyPsd; the error callbacks do not say which flow failed.
     */
    private void onCheckCodeResult(CommonResponse<TokenData> result, boolean isModifyPsd) {
        CheckCodeInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        if (null == result) {
            viewInter.onCheckCodeError(null);
        } else {
            if (result.isSuccess()) {//验证码正确
                viewInter.onCheckCodeResult(result, isModifyPsd);
            } else {//验证码错误
                viewInter.onCheckCodeError(result.getMsg());
            }
        }
    }

    private void onCheckCodeError(String msg) {
        CheckCodeInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onCheckCodeError(null);
    }
}
