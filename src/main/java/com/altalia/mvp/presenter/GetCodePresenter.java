/*
 * Posts a GetCodeRequestBean as JSON to one of two endpoints and reports the outcome to the
 * attached GetCodeInter view. getCodeReal builds and enqueues the call inside the callback it
 * hands to RobotCheckUtil.check. The Retrofit callbacks then funnel into onGetCodeResult or
 * onGetCodeError, and both drop the outcome when getViewInterface yields null. The pending call is
 * kept in a field so cancelRequest can cancel it along with whatever the base presenter cancels.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.GetCodeInter;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetCodePresenter extends MVPBasePresenter<GetCodeInter> {

    /**
     * Holds the last enqueued call; each getCodeReal overwrites it, so cancelRequest reaches only
     * the most recent request.
     */
    private Call<CommonResponse> mGetRealCodeCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mGetRealCodeCall);
    }

    public void getCodeReal(final GetCodeRequestBean getCodeRequestBean,
                            final boolean isModifyPsd) {
        GetCodeDaoInter getCodeDaoInter = getRetrofit().create(GetCodeDaoInter.class);
        final Gson gson = new Gson();
        // Everything below runs only when RobotCheckUtil invokes this callback, so the view lookup
        // and loading view happen at that time, not when getCodeReal is called.
        RobotCheckUtil.check(getCodeRequestBean, () -> {
            GetCodeInter getCodeInter = getViewInterface();
            if (getCodeInter == null) {
                return;
            }
            getCodeInter.showLoadingView();
            String json = gson.toJson(getCodeRequestBean);
            RequestBody requestBody = RequestBody.create(MediaType
                    .parse("application/json; charset=utf-8"), json);
            // true selects getMsg and false selects getChangePhoneMsg; both take the same JSON
            // body.
            if (isModifyPsd) {
                mGetRealCodeCall = getCodeDaoInter.getMsg(requestBody);
            } else {
                mGetRealCodeCall = getCodeDaoInter.getChangePhoneMsg(requestBody);
            }
            mGetRealCodeCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // Retrofit's body() is null for a non-2xx status, and onGetCodeResult reports
                    // that to the view as an error with a null message.
                    if (response != null) {
                        onGetCodeResult(response.body());
                    } else {
                        onGetCodeError(null);
                    }

                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // The Throwable is not forwarded, so network failures reach the view with a
                    // null message.
                    onGetCodeError(null);
                }
            });
        });
    }

    private void onGetCodeResult(CommonResponse commonResponse) {
        GetCodeInter getCodeInter = getViewInterface();
        if (getCodeInter == null) {
            return;
        }
        if (commonResponse == null) {
            getCodeInter.onGetCodeError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            getCodeInter.onGetCodeResult(commonResponse);
        } else {
            // A response whose isSuccess() is false passes the server's getMsg() text to the view.
            getCodeInter.onGetCodeError(commonResponse.getMsg());
        }
    }

    private void onGetCodeError(String errorMSG) {
        GetCodeInter getCodeInter = getViewInterface();
        if (getCodeInter == null) {
            return;
        }
        getCodeInter.onGetCodeError(errorMSG);
    }
}
