/*
 * Loads the vehicle home data with one parameterless Retrofit request and forwards the result to
 * the attached VehicleTypeHomeInter. Every outcome goes through onGetVehicleHomeDataSuccess or
 * onGetVehicleHomeDataFailed, and both do nothing when getViewInterface returns null. Success is
 * decided by the HTTP status alone, not by any flag inside the body.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleHomeData;
import com.altalia.vehicle.inter.VehicleTypeHomeInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTypeHomePresenter extends MVPBasePresenter<VehicleTypeHomeInter> {
    /**
     * Holds the latest request so cancelRequest can cancel it after the base cleanup.
     */
    private Call<CommonResponse<VehicleHomeData>> vehicleHomeDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleHomeDataCall);
    }

    public void getVehicleHomeData() {
        VehicleDaoInter vehicleDaoInter = getRetrofit().create(VehicleDaoInter.class);
        vehicleHomeDataCall = vehicleDaoInter.getVehicleHomeData();
        vehicleHomeDataCall.enqueue(new Callback<CommonResponse<VehicleHomeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleHomeData>> call, Response<CommonResponse<VehicleHomeData>> response) {
                if (response != null) {
                    onGetVehicleHomeDataSuccess(response);
                } else {
                    onGetVehicleHomeDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleHomeData>> call, Throwable t) {
                // t.getMessage() may be null; the view gets it unchanged.
                onGetVehicleHomeDataFailed(t.getMessage());
            }
        });
    }

    /**
     * Takes the whole Response rather than its body because the decision uses
     * Response.isSuccessful, which is true for status codes 200 to 299.
     */
    private void onGetVehicleHomeDataSuccess(Response<CommonResponse<VehicleHomeData>> response) {
        VehicleTypeHomeInter vehicleTypeHomeInter = getViewInterface();
        if (vehicleTypeHomeInter == null) {
            return;
        }
        if (response.isSuccessful()) {
            // The body is forwarded without checking CommonResponse's own status, and Retrofit
            // gives a null body for 204 and 205 replies.
            vehicleTypeHomeInter.onGetVehicleHomeDataSuccess(response.body());
        } else {
            onGetVehicleHomeDataFailed(null);
        }
    }

    private void onGetVehicleHomeDataFailed(String msg) {
        VehicleTypeHomeInter vehicleTypeHomeInter = getViewInterface();
        if (vehicleTypeHomeInter == null) {
            return;
        }

        vehicleTypeHomeInter.onGetVehicleHomeDataFailed(msg);
    }

}
