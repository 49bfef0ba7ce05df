/*
 * Loads the used-car home data and further vehicle lists through Retrofit and passes each outcome
 * to the attached UsedCarHomeInter view. Each public method builds a call from UsedCarDaoInter
 * with the caller's map as parameters, stores it in a field and enqueues it. The callback then
 * routes to a private success or failure handler. Only a non-null body whose isSuccess is true
 * reaches the view's success method; anything else becomes a failure. cancelRequest cancels both
 * stored calls.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.usedcar.inter.UsedCarHomeInter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarHomePresenter extends MVPBasePresenter<UsedCarHomeInter> {

    /**
     * Holds the latest home-data call. Each new request overwrites it, so cancelRequest reaches
     * only the most recent one.
     */
    private Call<CommonResponse<UsedCarHomeData>> usedCarHomeDataCall;
    private Call<CommonResponse<UsedCarVehicleListData>> vehicleListDataCall;

    /**
     * The base cleanup runs first. A cancelled Retrofit call still invokes onFailure, so the
     * failure handlers below report only if a view is still attached.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(usedCarHomeDataCall);
        cancelCall(vehicleListDataCall);
    }

    public void getUsedCarHomeData(Map<String, Object> map) {
        usedCarHomeDataCall = getRetrofit().create(UsedCarDaoInter.class).getUsedCarHomeData(map);
        usedCarHomeDataCall.enqueue(new Callback<CommonResponse<UsedCarHomeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarHomeData>> call, Response<CommonResponse<UsedCarHomeData>> response) {
                // Retrofit's body() is null for a non-2xx status, so such replies reach the
                // success handler as null and end as a failure with no message.
                if (response != null) {
                    onGetUsedCarHomeDataSuccess(response.body());
                } else {
                    onGetUsedCarHomeDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarHomeData>> call, Throwable t) {
                // Network or conversion errors report the throwable's message, which may itself be
                // null.
                onGetUsedCarHomeDataFailed(t.getMessage());
            }
        });
    }

    private void onGetUsedCarHomeDataSuccess(CommonResponse<UsedCarHomeData> response) {
        UsedCarHomeInter inter = getViewInterface();
        // With no attached view, the result is dropped and no failure is raised either.
        if (inter == null) {
            return;
        }

        // Example: a body with isSuccess false goes to onGetUsedCarHomeDataFailed(null), so the
        // view sees a failure with a null msg, not the server's own message.
        if (response != null && response.isSuccess()) {
            inter.onGetUsedCarHomeDataSuccess(response);
        } else {
            onGetUsedCarHomeDataFailed(null);
        }
    }

    private void onGetUsedCarHomeDataFailed(String msg) {
        UsedCarHomeInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetUsedCarHomeDataFailed(msg);
    }

    /**
     * 获取二手车各种车型列表信息
     */
    public void getMoreUsedCarVehicleData(Map<String, Object> map) {
        // As with the home request, the map is passed through unchanged and the call field is
        // replaced on each invocation.
        vehicleListDataCall = getRetrofit().create(UsedCarDaoInter.class).getVehicleListData(map);
        vehicleListDataCall.enqueue(new Callback<CommonResponse<UsedCarVehicleListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarVehicleListData>> call, Response<CommonResponse<UsedCarVehicleListData>> response) {
                if (response != null) {
                    // A null body from a non-2xx status falls through the success handler into a
                    // failure with a null message.
                    onGetMoreUsedCarVehicleDataSuccess(response.body());
                } else {
                    onGetMoreUsedCarVehicleDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarVehicleListData>> call, Throwable t) {
                onGetMoreUsedCarVehicleDataFailed(t.getMessage());
            }
        });
    }

    private void onGetMoreUsedCarVehicleDataSuccess(CommonResponse<UsedCarVehicleListData> response) {
        UsedCarHomeInter inter = getViewInterface();
        if (inter == null) {
            return;
        }

        // The same rule as for the home data applies: only a present, successful body reaches the
        // view.
        if (response != null && response.isSuccess()) {
            inter.onGetMoreUsedCarVehicleDataSuccess(response);
        } else {
            onGetMoreUsedCarVehicleDataFailed(null);
        }
    }

    private void onGetMoreUsedCarVehicleDataFailed(String msg) {
        UsedCarHomeInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetMoreUsedCarVehicleDataFailed(msg);
    }
}
