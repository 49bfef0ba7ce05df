/*
 * Loads the menu of rank categories and, for a chosen category, the ranked list of vehicle models,
 * then passes each result to the attached view. Each public method enqueues one asynchronous
 * Retrofit call whose callbacks route through a private success handler. Only replies with
 * isSuccess() true reach the view's success method. Any other outcome goes to the matching failure
 * handler: a transport error, a non-2xx status with no body, a server-reported failure or a
 * detached view. The failure handler does nothing when no view is attached. The two requests share
 * no state and can be issued in any order.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleRankMenuData;
import com.altalia.response.vehicle.VehicleRankModeData;
import com.altalia.vehicle.inter.VehicleRankInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleRankPresenter extends MVPBasePresenter<VehicleRankInter> {

    /**
     * Each field is overwritten by the next request of its kind.
     */
    private Call<CommonListResponse<VehicleRankMenuData>> vehicleMenuListCall;
    private Call<CommonListResponse<VehicleRankModeData>> vehicleRankModeListCall;

    @Override
    public void cancelRequest() {
        // After the base cancellation, only the menu call is handed to cancelCall.
        super.cancelRequest();
        cancelCall(vehicleMenuListCall);
    }

    /**
     * Takes no parameters, so every call asks for the full menu. The response carries no extra
     * context back to the view.
     */
    public void getVehicleRankMenuList() {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleMenuListCall = vehicleDaoInter.getVehicleMenuList();
        vehicleMenuListCall.enqueue(new Callback<CommonListResponse<VehicleRankMenuData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleRankMenuData>> call
                    , Response<CommonListResponse<VehicleRankMenuData>> response) {
                if (response != null) {
                    // body() is null when the HTTP status is not 2xx, and the success handler
                    // turns that into a failure.
                    onGetVehicleRankMenuListSuccess(response.body());
                } else {
                    onGetVehicleRankMenuListFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleRankMenuData>> call, Throwable t) {
                onGetVehicleRankMenuListFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleRankMenuListSuccess(CommonListResponse<VehicleRankMenuData> response) {
        VehicleRankInter vehicleRankInter = getViewInterface();
        if (vehicleRankInter == null || response == null) {
            // A null view and a null body share this path. The failure handler then returns
            // without effect when the view is the cause.
            onGetVehicleRankMenuListFailed(null);
            return;
        }
        if (response.isSuccess()) {
            vehicleRankInter.onGetVehicleRankMenuListSuccess(response);
        } else {
            onGetVehicleRankMenuListFailed(null);
        }
    }

    private void onGetVehicleRankMenuListFailed(String msg) {
        VehicleRankInter vehicleRankInter = getViewInterface();
        if (vehicleRankInter == null) {
            return;
        }
        vehicleRankInter.onGetVehicleRankMenuListFailed(msg);
    }

    /**
     * cateId is passed straight to the service. Each call replaces vehicleRankModeListCall, so
     * only the newest request is referenced.
     */
    public void getVehicleModeRankList(int cateId) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleRankModeListCall = vehicleDaoInter.getVehicleRankModeList(cateId);
        vehicleRankModeListCall.enqueue(new Callback<CommonListResponse<VehicleRankModeData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleRankModeData>> call
                    , Response<CommonListResponse<VehicleRankModeData>> response) {
                if (response != null) {
                    // A null body from a non-2xx reply is routed to failure inside the success
                    // handler.
                    onGetVehicleModeRankListSuccess(response.body());
                } else {
                    onGetVehicleModeRankListFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleRankModeData>> call, Throwable t) {
                onGetVehicleModeRankListFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleModeRankListSuccess(CommonListResponse<VehicleRankModeData> response) {
        VehicleRankInter vehicleRankInter = getViewInterface();
        if (vehicleRankInter == null || response == null) {
            onGetVehicleModeRankListFailed(null);
            return;
        }
        if (response.isSuccess()) {
            vehicleRankInter.onGetVehicleModeRankListSuccess(response);
        } else {
            // The server reported failure, so the message sent on is null. Only onFailure supplies
            // a text, taken from the Throwable.
            onGetVehicleModeRankListFailed(null);
        }
    }

    private void onGetVehicleModeRankListFailed(String msg) {
        VehicleRankInter vehicleRankInter = getViewInterface();
        if (vehicleRankInter == null) {
            return;
        }
        vehicleRankInter.onGetVehicleModeRankListFailed(msg);
    }

}
