/*
 * Requests the detail record for one id and reports the outcome to the attached
 * VehicleBrandDetailInter view. getVehicleBrandDetailData passes the id directly to the endpoint,
 * keeps the Call in a field and enqueues it. The callback sends every result to the success or
 * failure handler, and the success handler hands the response on only when a view exists and the
 * body's success flag is set. cancelRequest cancels the stored call after the base class's own
 * cancelling.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleBrandDetailData;
import com.altalia.vehicle.inter.VehicleBrandDetailInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleBrandDetailPresenter extends MVPBasePresenter<VehicleBrandDetailInter> {

    /**
     * Overwritten by each request, so cancelRequest stops only the latest detail load.
     */
    private Call<CommonResponse<VehicleBrandDetailData>> vehicleBrandDetailDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleBrandDetailDataCall);
    }

    public void getVehicleBrandDetailData(String id){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleBrandDetailDataCall = vehicleDaoInter.getVehicleBrandDetailData(id);
        vehicleBrandDetailDataCall.enqueue(new Callback<CommonResponse<VehicleBrandDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleBrandDetailData>> call, Response<CommonResponse<VehicleBrandDetailData>> response) {
                // A null response leads straight to a failure without a message; otherwise the
                // possibly null body goes to the success handler.
                if(response != null){
                    onGetVehicleBrandDetailDataSuccess(response.body());
                }else{
                    onGetVehicleBrandDetailFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleBrandDetailData>> call, Throwable t) {
                // The throwable's message may be null, so the view has to allow a null failure
                // text.
                onGetVehicleBrandDetailFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleBrandDetailDataSuccess(CommonResponse<VehicleBrandDetailData> response){
        VehicleBrandDetailInter vehicleBrandDetailInter = getViewInterface();
        // A null view or body both lead to the failure handler, which does nothing further when
        // there is no view.
        if (vehicleBrandDetailInter == null || response == null) {
            onGetVehicleBrandDetailFailed(null);
            return;
        }
        // A body received over HTTP but marked unsuccessful is reported to the view as a failure
        // with no message.
        if(response.isSuccess()){
            vehicleBrandDetailInter.onGetVehicleBrandDetailSuccess(response);
        }else{
            onGetVehicleBrandDetailFailed(null);
        }
    }

    private void onGetVehicleBrandDetailFailed(String msg){
        VehicleBrandDetailInter vehicleBrandDetailInter = getViewInterface();
        if (vehicleBrandDetailInter == null) {
            return;
        }
        vehicleBrandDetailInter.onGetVehicleBrandDetailFailed(msg);
    }

}
