/*
 * Fetches one page of sold vehicles for a dealer over Retrofit and reports the outcome to the
 * attached VehicleSoldListInter view. getSoldVehicleListData builds the query map, stores the call
 * in soldListDataCall and enqueues it. Retrofit's callback then hands the body to
 * onGetSoldVehicleListDataSuccess, or a message to onGetSoldVehicleListDataFailed. The success
 * handler checks the body's own isSuccess flag and falls back to the failure handler. As a result,
 * each finished request produces exactly one view callback, or none when getViewInterface returns
 * null.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleSoldListInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleSoldListPresenter extends MVPBasePresenter<VehicleSoldListInter> {
    /**
     * Replaced on every getSoldVehicleListData call, so cancelRequest only reaches the most recent
     * request.
     */
    private Call<CommonListResponse<VehicleModeData>> soldListDataCall;

    @Override
    public void cancelRequest() {
        // Base cleanup runs first, then this presenter's own call is cancelled.
        super.cancelRequest();
        cancelCall(soldListDataCall);
    }

    /**
     * isRefresh is never sent to the server; the callback captures it and passes it unchanged to
     * whichever view method ends the request. The map carries dealerId under "id" and pageIndex
     * under "page".
     */
    public void getSoldVehicleListData(String dealerId, int pageIndex, final boolean isRefresh) {
        VehicleDaoInter vehicleDaoInter = getRetrofit().create(VehicleDaoInter.class);
        HashMap<String, Object> map = new HashMap<>();
        StringUtils.buildMapKeyObjValue(map, "id", dealerId);
        StringUtils.buildMapKeyObjValue(map, "page", pageIndex);
        soldListDataCall = vehicleDaoInter.getSoldListData(map);
        soldListDataCall.enqueue(new Callback<CommonListResponse<VehicleModeData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleModeData>> call, Response<CommonListResponse<VehicleModeData>> response) {
                // A non-null Response can still carry a null body, as Retrofit returns for a
                // non-2xx status; the success handler treats a null body as failure.
                if (response != null) {
                    onGetSoldVehicleListDataSuccess(response.body(), isRefresh);
                } else {
                    onGetSoldVehicleListDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleModeData>> call, Throwable t) {
                // Network and conversion errors land here, and t.getMessage() may be null, which
                // the view receives as is.
                onGetSoldVehicleListDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetSoldVehicleListDataSuccess(CommonListResponse<VehicleModeData> response, boolean isRefresh) {
        VehicleSoldListInter vehicleSoldListInter = getViewInterface();
        if (vehicleSoldListInter == null) {
            return;
        }
        // Both a missing body and a body whose isSuccess is false end in the failure path with a
        // null message, so the view cannot tell them apart.
        if (response != null && response.isSuccess()) {
            vehicleSoldListInter.onGetSoldVehicleListDataSuccess(response, isRefresh);
        } else {
            onGetSoldVehicleListDataFailed(null, isRefresh);
        }
    }

    private void onGetSoldVehicleListDataFailed(String msg, boolean isRefresh) {
        VehicleSoldListInter vehicleSoldListInter = getViewInterface();
        if (vehicleSoldListInter == null) {
            return;
        }

        vehicleSoldListInter.onGetSoldVehicleListDataFailed(msg, isRefresh);
    }

}
