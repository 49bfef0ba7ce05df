/*
 * Requests the image data for one dealer and passes it to the attached DealerImageInter view.
 * getDealerImageData sends the dealer id straight to the endpoint without a map, keeps the Call in
 * a field and enqueues it. The callback routes results to two private handlers that check for a
 * view first and then for a successful body. cancelRequest cancels that stored call after the base
 * class's own cancelling.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleDealerImageData;
import com.altalia.vehicle.inter.DealerImageInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DealerImagePresenter extends MVPBasePresenter<DealerImageInter> {

    /**
     * Replaced on every getDealerImageData call, so only the newest dealer request can be
     * cancelled.
     */
    private Call<CommonListResponse<VehicleDealerImageData>> vehicleDealerImageDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleDealerImageDataCall);
    }

    public void getDealerImageData(String dealerId){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleDealerImageDataCall = vehicleDaoInter.getVehicleDealerImageData(dealerId);
        vehicleDealerImageDataCall.enqueue(new Callback<CommonListResponse<VehicleDealerImageData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleDealerImageData>> call, Response<CommonListResponse<VehicleDealerImageData>> response) {
                // A present response forwards its body even when that body is null; the success
                // handler then treats null as a failure.
                if(response != null){
                    onGetDealerImageDataSuccess(response.body());
                }else{
                    onGetDealerImageDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleDealerImageData>> call, Throwable t) {
                onGetDealerImageDataFailed(t.getMessage());
            }
        });
    }

    private void onGetDealerImageDataSuccess(CommonListResponse<VehicleDealerImageData> response){
        DealerImageInter dealerImageInter = getViewInterface();
        // Unlike a missing body, a missing view ends here at once with no failure callback.
        if (dealerImageInter == null) {
            return;
        }
        // A null body and a body with its success flag unset both produce a failure with a null
        // message.
        if(response != null && response.isSuccess()){
            dealerImageInter.onGetDealerImageDataSuccess(response);
        }else{
            onGetDealerImageDataFailed(null);
        }
    }

    private void onGetDealerImageDataFailed(String msg){
        DealerImageInter dealerImageInter = getViewInterface();
        if (dealerImageInter == null) {
            return;
        }
        dealerImageInter.onGetDealerImageDataFailed(msg);
    }
}
