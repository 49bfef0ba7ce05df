/*
 * Loads the list of vehicle models for a series id and passes it to the view. The single stored
 * call is enqueued, and its callback hands the body to a success handler that forwards only a
 * non-null, successful list. Null bodies, unsuccessful responses and network errors all become
 * onGetVehicleModeListDataFailed; only the network case carries the throwable's message.
 * cancelRequest cancels this call after the base class cleanup.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.vehicle.inter.VehicleModeChooseInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleModeChoosePresenter extends MVPBasePresenter<VehicleModeChooseInter> {

    private Call<CommonListResponse<VehicleModeData>> vehicleModeListDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleModeListDataCall);
    }

    //获取车型列表
    public void getVehicleModeListData(String s_id) {
        // Replaces any earlier call, so cancelRequest reaches only the latest series request.
        vehicleModeListDataCall = getRetrofit().create(VehicleDaoInter.class).getVehicleModeListData(s_id);
        vehicleModeListDataCall.enqueue(new Callback<CommonListResponse<VehicleModeData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleModeData>> call, Response<CommonListResponse<VehicleModeData>> response) {
                if (response != null)
                    onGetVehicleModeListDataSuccess(response.body());
                else
                    onGetVehicleModeListDataFailed(null);
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleModeData>> call, Throwable t) {
                onGetVehicleModeListDataFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleModeListDataSuccess(CommonListResponse<VehicleModeData> response) {
        VehicleModeChooseInter viewInterface = getViewInterface();
        // A detached view ends handling here without any failure report.
        if (viewInterface == null)
            return;
        // The null check comes first so isSuccess is never called on a missing body, such as the
        // null body Retrofit gives for a non-2xx status.
        if (response != null && response.isSuccess()) {
            viewInterface.onGetVehicleModeListDataSuccess(response);
        } else {
            onGetVehicleModeListDataFailed(null);
        }
    }

    private void onGetVehicleModeListDataFailed(String message) {
        VehicleModeChooseInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetVehicleModeListDataFailed(message);
    }
}
