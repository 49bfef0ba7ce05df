/*
 * Serves a filter screen with two independent requests: the brand list, and a result count for the
 * chosen filter values. Each request has its own Call field, so both can be in flight at once, and
 * cancelRequest cancels both along with the base class's requests. getBrandData and getFiltrateNum
 * each enqueue their call and send the results to their own pair of private handlers. In each pair
 * the success handler checks for a view, then checks the body and its success flag, and passes
 * anything else to the failure handler, which reaches the view only if it is still attached.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleBrandItemData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleBrandFiltrateInter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleBrandFiltratePresenter extends MVPBasePresenter<VehicleBrandFiltrateInter> {

    /**
     * Only the latest brand list request is held; calling getBrandData again replaces it.
     */
    private Call<CommonResponse<VehicleBrandItemData>> vehicleBrandCall;
    /**
     * Held apart from the brand call so that a count lookup never replaces or cancels a brand list
     * request in flight.
     */
    private Call<CommonListResponse<VehicleFiltrateNumberResultData>> filtrateNumberCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleBrandCall);
        cancelCall(filtrateNumberCall);
    }

    /**
     * Takes no parameters; the brand list request is sent without any filter map.
     */
    public void getBrandData(){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleBrandCall = vehicleDaoInter.getBrandListData();
        vehicleBrandCall.enqueue(new Callback<CommonResponse<VehicleBrandItemData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleBrandItemData>> call, Response<CommonResponse<VehicleBrandItemData>> response) {
                // A null response gives a brand list failure with a null message; otherwise the
                // possibly null body goes to the success handler.
                if(response != null){
                    onGetVehicleHomeDataSuccess(response.body());
                }else{
                    onGetVehicleHomeDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleBrandItemData>> call, Throwable t) {
                onGetVehicleHomeDataFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleHomeDataSuccess(CommonResponse<VehicleBrandItemData> response){
        VehicleBrandFiltrateInter vehicleBrandFiltrateInter = getViewInterface();
        // With no view attached the result is dropped here and the failure path is not run.
        if(vehicleBrandFiltrateInter == null){
            return;
        }
        // A null body or one whose success flag is false is reported as a brand list failure with
        // no message.
        if(response != null && response.isSuccess()){
            vehicleBrandFiltrateInter.onGetVehicleHomeDataSuccess(response);
        }else{
            onGetVehicleHomeDataFailed(null);
        }
    }

    private void onGetVehicleHomeDataFailed(String msg){
        VehicleBrandFiltrateInter vehicleBrandFiltrateInter = getViewInterface();
        if(vehicleBrandFiltrateInter == null){
            return;
        }
        vehicleBrandFiltrateInter.onGetVehicleHomeDataFailed(msg);
    }

    /**
     * The caller's map is not sent as it is; StringUtils.buildFiltrateData builds the map that the
     * request actually uses.
     */
    public void getFiltrateNum(Map<String,Object> map){
        Retrofit retrofit = getRetrofit();
        Map<String,Object> filterMap = StringUtils.buildFiltrateData(map);
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        // Repeated filter changes overwrite this field, so only the newest count request can be
        // cancelled.
        filtrateNumberCall = vehicleDaoInter.getFiltrateNumber(filterMap);
        filtrateNumberCall.enqueue(new Callback<CommonListResponse<VehicleFiltrateNumberResultData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleFiltrateNumberResultData>> call, Response<CommonListResponse<VehicleFiltrateNumberResultData>> response) {
                // Same pattern as the brand list: a missing response fails with a null message,
                // and otherwise the body is checked in onGetFiltrateSuccess.
                if(response != null){
                    onGetFiltrateSuccess(response.body());
                }else{
                    onGetFiltrateFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleFiltrateNumberResultData>> call, Throwable t) {
                // A transport failure passes on the throwable's message, which may be null.
                onGetFiltrateFailed(t.getMessage());
            }
        });
    }

    private void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> response){
        VehicleBrandFiltrateInter vehicleBrandFiltrateInter = getViewInterface();
        if(vehicleBrandFiltrateInter == null){
            return;
        }
        // Only a non-null body whose success flag is set reaches the view's count callback.
        if(response != null && response.isSuccess()){
            vehicleBrandFiltrateInter.onGetFiltrateSuccess(response);
        }else{
            onGetFiltrateFailed(null);
        }
    }

    private void onGetFiltrateFailed(String msg){
        VehicleBrandFiltrateInter vehicleBrandFiltrateInter = getViewInterface();
        if(vehicleBrandFiltrateInter == null){
            return;
        }
        vehicleBrandFiltrateInter.onGetFiltrateFailed(msg);
    }
}
