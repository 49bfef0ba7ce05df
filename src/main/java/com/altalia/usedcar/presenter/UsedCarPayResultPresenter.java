/*
 * Requests used-car detail data for one id and reports the outcome to the attached payment-result
 * view. getUsedCarDetailData enqueues the call and stores it so cancelRequest can cancel it. The
 * callback sends every outcome into the two private handlers, which check the body's success flag
 * and whether a view is still attached.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.usedcar.inter.UsedCarPayResultInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarPayResultPresenter extends MVPBasePresenter<UsedCarPayResultInter> {
    /**
     * Holds only the most recent call; a second getUsedCarDetailData overwrites it, so
     * cancelRequest can no longer reach the earlier one.
     */
    private Call<CommonResponse<UsedCarModeData>> usedCarDetailDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Runs after the base cancellation; if no request was ever made, this passes null.
        cancelCall(usedCarDetailDataCall);
    }

    public void getUsedCarDetailData(String id) {
        usedCarDetailDataCall = getRetrofit().create(UsedCarDaoInter.class).getUsedCarDetailData(id);
        usedCarDetailDataCall.enqueue(new Callback<CommonResponse<UsedCarModeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarModeData>> call, Response<CommonResponse<UsedCarModeData>> response) {
                if (response != null) {
                    // Retrofit gives a null body for non-2xx replies, and the success handler
                    // turns that into a failure with no message.
                    onGetUsedCarDetailDataSuccess(response.body());
                } else {
                    onGetUsedCarDetailDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarModeData>> call, Throwable t) {
                // The throwable's message may be null, so the view must accept a null error.
                onGetUsedCarDetailDataFailed(t.getMessage());
            }
        });
    }

    /**
     * A null body is reported as a failure; a missing view is dropped silently here, so the view
     * gets neither a success nor a failure callback in that case.
     */
    private void onGetUsedCarDetailDataSuccess(CommonResponse<UsedCarModeData> usedCarDetailData) {
        UsedCarPayResultInter inter = getViewInterface();
        if (usedCarDetailData == null) {
            onGetUsedCarDetailDataFailed(null);
        } else if (inter != null) {
            if (usedCarDetailData.isSuccess()) {
                inter.onGetUsedCarDetailDataSuccess(usedCarDetailData);
            } else {
                // A non-success body is reported with a null error, so any message the server sent
                // is not passed on.
                onGetUsedCarDetailDataFailed(null);
            }
        }
    }

    private void onGetUsedCarDetailDataFailed(String error) {
        UsedCarPayResultInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetUsedCarDetailDataFailed(error);
    }
}
