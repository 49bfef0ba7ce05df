/*
 * Fetches the label list through a single Retrofit call and reports it to the attached LabelsInter
 * view. getLabels stores the call for cancelRequest and enqueues it. The callback forwards the
 * body to onGetLabelsResult, which drops the outcome when no view is attached and otherwise
 * reports the result on success, or the server message on a failed status.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.LabelsInter;
import com.altalia.request.retrofit.LabelsDaoInter;
import com.altalia.response.bean.LabelsListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LabelsPresenter extends MVPBasePresenter<LabelsInter> {

    private Call<CommonResponse<LabelsListData>> mLabelsCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mLabelsCall);
    }

    public void getLabels() {
        mLabelsCall = getRetrofit().create(LabelsDaoInter.class).getLabels();
        mLabelsCall.enqueue(new Callback<CommonResponse<LabelsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LabelsListData>> call, Response<CommonResponse<LabelsListData>> response) {
                // body() is null for a non-2xx reply, so such replies become an error with a null
                // message in onGetLabelsResult.
                if (response != null) {
                    onGetLabelsResult(response.body());
                } else {
                    onGetLabelsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LabelsListData>> call, Throwable t) {
                // Network failures reach the view with no message.
                onGetLabelsError(null);
            }
        });
    }

    private void onGetLabelsResult(CommonResponse<LabelsListData> commonResponse) {
        LabelsInter labelsInter = getViewInterface();
        if (labelsInter == null) {
            return;
        }
        if (commonResponse == null) {
            labelsInter.onGetLabelsError(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            labelsInter.onGetLabelsResult(commonResponse);
        } else {
            labelsInter.onGetLabelsError(commonResponse.getMsg());
        }
    }

    private void onGetLabelsError(String errorMessage) {
        LabelsInter labelsInter = getViewInterface();
        if (labelsInter == null) {
            return;
        }
        labelsInter.onGetLabelsError(errorMessage);
    }
}
