/*
 * Runs three vehicle-filter requests for a VehicleConditionInter view: a paged list of vehicles
 * matching filter values, the set of extra configuration conditions, and the count of results for
 * a filter. Each public method builds a VehicleDaoInter from the shared Retrofit, stores the new
 * Call in a field and enqueues it. The callback then goes to a private success or failure handler,
 * which checks the body and forwards the result to the view. The three Call fields let
 * cancelRequest stop whatever is in flight. Every handler first looks up the view and does nothing
 * once it is gone.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleConditionInter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleConditionPresenter extends MVPBasePresenter<VehicleConditionInter> {

    /**
     * Holds only the call started most recently by getFiltrateVehicleData, so cancelRequest can
     * cancel it; each new request replaces the reference.
     */
    private Call<CommonListResponse<VehicleModeData>> filtrateVehicleDataCall;

    private Call<CommonResponse<VehicleFiltrateConfigConditionData>> moreConfigConditionCall;

    private Call<CommonListResponse<VehicleFiltrateNumberResultData>> filtrateNumberCall;

    @Override
    public void cancelRequest() {
        // The base cleanup runs before the three stored calls are cancelled; a field whose request
        // was never started is still null when it reaches cancelCall.
        super.cancelRequest();
        cancelCall(filtrateVehicleDataCall);
        cancelCall(moreConfigConditionCall);
        cancelCall(filtrateNumberCall);
    }

    public void getFiltrateVehicleData(Map<String, Object> obj, final boolean isRefresh, int mCurrentPageNum) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter apiInter = retrofit.create(VehicleDaoInter.class);


        // The filter map is converted by StringUtils.buildFiltrateData and the page number is
        // added under the "page" key, so one filter map can be requested page by page by changing
        // only mCurrentPageNum.
        Map<String, Object> paramsMap = StringUtils.buildFiltrateData(obj);
        StringUtils.buildMapKeyObjValue(paramsMap, "page", mCurrentPageNum);

        filtrateVehicleDataCall = apiInter.getFiltrateVehicleData(paramsMap);
        filtrateVehicleDataCall.enqueue(new Callback<CommonListResponse<VehicleModeData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleModeData>> call, Response<CommonListResponse<VehicleModeData>> response) {
                // Retrofit gives a null body() for a non-2xx status, so an HTTP error reaches
                // onGetFiltrateDataSuccess as a null body and is turned into a failure there.
                if (response != null) {
                    onGetFiltrateDataSuccess(response.body(), isRefresh);
                } else {
                    onGetFiltrateDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleModeData>> call, Throwable t) {
                // isRefresh is captured from the final parameter and passed back unchanged on
                // every path, so the view receives the same flag with a result or an error.
                onGetFiltrateDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetFiltrateDataSuccess(CommonListResponse<VehicleModeData> response, boolean isRefresh) {
        VehicleConditionInter viewInterface = getViewInterface();
        // A missing view and a null body share this branch; with no view the failure handler
        // returns at once, so in that case nothing reaches the view.
        if (viewInterface == null || response == null) {
            onGetFiltrateDataFailed(null, isRefresh);
        } else if (response.isSuccess()) {
            viewInterface.onGetFiltrateDataSuccess(response, isRefresh);
        } else {
            // A body that arrived but reports isSuccess false is also a failure, with a null
            // message rather than any text from the body.
            onGetFiltrateDataFailed(null, isRefresh);
        }
    }

    private void onGetFiltrateDataFailed(String message, boolean isRefresh) {
        VehicleConditionInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetFiltrateDataFailed(message, isRefresh);
    }

    public void getMoreConfigCondition() {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter apiInter = retrofit.create(VehicleDaoInter.class);

        // This request takes no arguments and sends nothing from the presenter's state.
        moreConfigConditionCall = apiInter.getMoreConfigCondition();
        moreConfigConditionCall.enqueue(new Callback<CommonResponse<VehicleFiltrateConfigConditionData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleFiltrateConfigConditionData>> call, Response<CommonResponse<VehicleFiltrateConfigConditionData>> response) {
                if (response != null) {
                    onGetMoreConfigConditionSuccess(response.body());
                } else {
                    onGetMoreConfigConditionFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleFiltrateConfigConditionData>> call, Throwable t) {
                onGetMoreConfigConditionFailed(t.getMessage());
            }
        });
    }

    private void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> response) {
        VehicleConditionInter viewInterface = getViewInterface();
        // The view is checked on its own first; once it is present, a null body and an isSuccess
        // of false both report failure with a null message.
        if (viewInterface == null) {
            return;
        }
        if (response != null && response.isSuccess()) {
            viewInterface.onGetMoreConfigConditionSuccess(response);
        } else {
            onGetMoreConfigConditionFailed(null);
        }
    }

    private void onGetMoreConfigConditionFailed(String message) {
        VehicleConditionInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetMoreConfigConditionFailed(message);
    }

    /**
     * 获取筛选结果数量
     */
    public void getFiltrateNum(Map<String, Object> objMap) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter inter = retrofit.create(VehicleDaoInter.class);

        // Only the converted filter map is sent, with no page key added, unlike
        // getFiltrateVehicleData.
        Map<String, Object> paramsMap = StringUtils.buildFiltrateData(objMap);
        filtrateNumberCall = inter.getFiltrateNumber(paramsMap);
        filtrateNumberCall.enqueue(new Callback<CommonListResponse<VehicleFiltrateNumberResultData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleFiltrateNumberResultData>> call, Response<CommonListResponse<VehicleFiltrateNumberResultData>> response) {
                if (response != null) {
                    onGetFiltrateSuccess(response);
                } else {
                    onGetFiltrateFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleFiltrateNumberResultData>> call, Throwable t) {
                // t.getMessage() can be null, so the view's failure callback must accept a null
                // message from this path as well as from the others.
                onGetFiltrateFailed(t.getMessage());
            }
        });

    }

    /**
     * This takes the whole Response rather than the body, and it checks both the HTTP status with
     * isSuccessful and the body's isSuccess flag.
     */
    private void onGetFiltrateSuccess(Response<CommonListResponse<VehicleFiltrateNumberResultData>> response) {

        VehicleConditionInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        // A null body or a body whose isSuccess is false goes to the failure path, even with a
        // successful HTTP status.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            viewInterface.onGetFiltrateNumberSuccess(response.body());
        } else {
            onGetFiltrateFailed(null);
        }
    }

    private void onGetFiltrateFailed(String message) {
        VehicleConditionInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetFiltrateNumberFailed(message);
    }
}
