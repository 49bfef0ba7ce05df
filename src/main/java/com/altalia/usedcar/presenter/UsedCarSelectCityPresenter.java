/*
 * Loads the used-car city list and hands it to the city-selection view. getCityData enqueues one
 * call and stores it for cancelRequest. Every reply, error or null body ends in the view's success
 * callback or its failure callback, unless no view is attached.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.UsedCarCityData;
import com.altalia.usedcar.inter.UsedCarSelectCityInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarSelectCityPresenter extends MVPBasePresenter<UsedCarSelectCityInter> {
    /**
     * Only the latest call is kept; calling getCityData twice leaves the first call beyond
     * cancelRequest.
     */
    private Call<CommonResponse<UsedCarCityData>> usedCarCityDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(usedCarCityDataCall);
    }

    public void getCityData() {
        // The argument is a fixed "1" and the method takes no parameter, so every call asks for
        // the same list.
        usedCarCityDataCall = getRetrofit().create(UsedCarDaoInter.class).getUsedCarCityData("1");
        usedCarCityDataCall.enqueue(new Callback<CommonResponse<UsedCarCityData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarCityData>> call, Response<CommonResponse<UsedCarCityData>> response) {
                if (response != null) {
                    onGetCityDataSuccess(response.body());
                } else {
                    onGetCityDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarCityData>> call, Throwable t) {
                // Transport errors pass the throwable's message, which may be null.
                onGetCityDataFailed(t.getMessage());
            }
        });
    }

    /**
     * A null body is reported as a failure with no message; a non-success body
     * is reported as a failure with no message.
     */
    private void onGetCityDataSuccess(CommonResponse<UsedCarCityData> commonResponse) {
        if (commonResponse == null) {
            onGetCityDataFailed(null);
            return;
        }
        // The view is looked up only after the null check, because the null-body path goes through
        // onGetCityDataFailed, which does its own lookup.
        UsedCarSelectCityInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (commonResponse.isSuccess()) {
            inter.onGetCityDataSuccess(commonResponse);
        } else {
            onGetCityDataFailed(null);
        }
    }

    private void onGetCityDataFailed(String error) {
        UsedCarSelectCityInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCityDataFailed(error);
    }
}
