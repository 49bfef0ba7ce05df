/*
 * Loads the detailed record for one id and passes it to the attached VehicleBrandInfoDetailInter
 * view. getBrandDetailData sends the id straight to the endpoint, keeps the Call in a field and
 * enqueues it. The callback sends each outcome to two private handlers, which first check that a
 * view is attached and then accept only a non-null body with its success flag set. cancelRequest
 * cancels the stored call after the base class's own cancelling.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleBrandInfoDetailData;
import com.altalia.vehicle.inter.VehicleBrandInfoDetailInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleBrandInfoDetailPresenter extends MVPBasePresenter<VehicleBrandInfoDetailInter> {

    /**
     * Each call to getBrandDetailData overwrites this, so cancelRequest reaches only the newest
     * request.
     */
    private Call<CommonResponse<VehicleBrandInfoDetailData>> vehicleBrandDetailDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleBrandDetailDataCall);
    }

    public void getBrandDetailData(String id){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleBrandDetailDataCall = vehicleDaoInter.getVehicleBrandInfoDetailData(id);
        vehicleBrandDetailDataCall.enqueue(new Callback<CommonResponse<VehicleBrandInfoDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleBrandInfoDetailData>> call, Response<CommonResponse<VehicleBrandInfoDetailData>> response) {
                // A null response fails with no message; otherwise the body, which may be null on
                // non-2xx codes, goes to the success handler.
                if(response != null){
                    onGetBrandDetailDataSuccess(response.body());
                }else{
                    onGetBrandDetailDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleBrandInfoDetailData>> call, Throwable t) {
                // The throwable's message goes to the view as it is, possibly null.
                onGetBrandDetailDataFailed(t.getMessage());
            }
        });
    }

    private void onGetBrandDetailDataSuccess(CommonResponse<VehicleBrandInfoDetailData> response){
        VehicleBrandInfoDetailInter vehicleBrandInfoDetailInter = getViewInterface();
        // A missing view ends the handler at once, without going through the failure path.
        if(vehicleBrandInfoDetailInter == null){
            return;
        }
        // A null body and a body marked unsuccessful both become a failure with a null message.
        if(response != null && response.isSuccess()){
            vehicleBrandInfoDetailInter.onGetBrandDetailDataSuccess(response);
        }else{
            onGetBrandDetailDataFailed(null);
        }
    }

    private void onGetBrandDetailDataFailed(String msg){
        VehicleBrandInfoDetailInter vehicleBrandInfoDetailInter = getViewInterface();
        if(vehicleBrandInfoDetailInter == null){
            return;
        }
        vehicleBrandInfoDetailInter.onGetBrandDetailDataFailed(msg);
    }
}
