/*
 * Sends two independent JSON requests for a report view: one asks for a phone verification code,
 * the other submits the used-car report. Each public method serializes its bean with Gson into a
 * UTF-8 JSON body, enqueues the call and keeps it in a field. This lets cancelRequest cancel both.
 * Responses go through a success handler that checks the body's flag, then a failure handler that
 * does nothing when no view is attached.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.UsedCarReportRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.usedcar.inter.UsedCarReportInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarReportPresenter extends MVPBasePresenter<UsedCarReportInter> {
    /**
     * Raw CommonResponse type: the code request's body carries no typed payload.
     */
    private Call<CommonResponse>mGetRealCodeCall;
    /**
     * Holds the last report call; resubmitting replaces it, so only the latest one can be
     * cancelled.
     */
    private Call<CommonResponse<Integer>> reportCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mGetRealCodeCall);
        cancelCall(reportCall);
    }

    public void getReportPhoneCode(GetCodeRequestBean getCodeRequestBean) {
        GetCodeDaoInter getCodeDaoInter = getRetrofit().create(GetCodeDaoInter.class);
        // A fresh Gson is created per call and the whole bean is serialized as the body; nothing
        // is checked or filled in before sending.
        String json = new Gson().toJson(getCodeRequestBean);
        mGetRealCodeCall = getCodeDaoInter.getMsg(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mGetRealCodeCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onGetReportPhoneCodeSuccess(response.body());
                } else {
                    onGetReportPhoneCodeFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onGetReportPhoneCodeFailed(t.getMessage());
            }
        });
    }

    private void onGetReportPhoneCodeSuccess(CommonResponse commonResponse) {
        UsedCarReportInter inter = getViewInterface();
        // A missing view also lands in the failure handler, which then returns early, so in effect
        // nothing is reported.
        if (inter == null || commonResponse == null) {
            onGetReportPhoneCodeFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            inter.onGetReportPhoneCodeSuccess(commonResponse);
        } else {
            // A non-success body gives a null error, so any message the server sent is not passed
            // on.
            onGetReportPhoneCodeFailed(null);
        }
    }

    private void onGetReportPhoneCodeFailed(String error) {
        UsedCarReportInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetReportPhoneCodeFailed(error);
    }

    public void usedCarReport(UsedCarReportRequestBean usedCarReportRequestBean) {
        UsedCarDaoInter usedCarDaoInter = getRetrofit().create(UsedCarDaoInter.class);
        String json = new Gson().toJson(usedCarReportRequestBean);
        // The body is built the same way as for the code request; the reply's Integer payload is
        // handed to the view unread.
        reportCall = usedCarDaoInter.reportUsedCar(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        reportCall.enqueue(new Callback<CommonResponse<Integer>>() {
            @Override
            public void onResponse(Call<CommonResponse<Integer>> call, Response<CommonResponse<Integer>> response) {
                if (response != null) {
                    onReportSuccess(response.body());
                } else {
                    onReportFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Integer>> call, Throwable t) {
                onReportFailed(t.getMessage());
            }
        });
    }

    private void onReportSuccess(CommonResponse<Integer> commonResponse) {
        UsedCarReportInter inter = getViewInterface();
        // As with the code request, a null body or a detached view ends in onReportFailed, which
        // reports only if a view exists.
        if (inter == null || commonResponse == null) {
            onReportFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            inter.onReportSuccess(commonResponse);
        } else {
            onReportFailed(null);
        }
    }

    private void onReportFailed(String error) {
        UsedCarReportInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onReportFailed(error);
    }
}
