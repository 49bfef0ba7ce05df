/*
 * Loads one page of videos for a vehicle model and reports the result to the attached view.
 * requestVehicleSeriesVideoData sends the request asynchronously through Retrofit. Its callback
 * passes the body to the private success handler, which forwards only replies whose isSuccess() is
 * true and routes every other case to the failure handler. Both handlers fetch the view interface
 * afresh, so a view that is gone by the time the reply arrives gets no callback. The last issued
 * call is kept in a field so cancelRequest can cancel it.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleModeVideoInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleModeVideoPresenter extends MVPBasePresenter<VehicleModeVideoInter> {

    /**
     * Holds only the most recent call, because each new request overwrites it, so cancelRequest
     * reaches the latest request only.
     */
    private Call<CommonListResponse<DynamicsNewData>> vehicleSeriesModeVideoCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleSeriesModeVideoCall);
    }

    /**
     * The model id is sent under "s_id" and the page number under "page". isRefresh is not sent;
     * it is echoed to the view with either outcome.
     */
    public void requestVehicleSeriesVideoData(String modId, int page, final boolean isRefresh) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        StringUtils.buildMapKeyObjValue(hashMap, "s_id", modId);
        StringUtils.buildMapKeyObjValue(hashMap, "page", page);
        vehicleSeriesModeVideoCall = vehicleDaoInter.getVehicleSeriesModeVideo(hashMap);
        vehicleSeriesModeVideoCall.enqueue(new Callback<CommonListResponse<DynamicsNewData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DynamicsNewData>> call
                    , Response<CommonListResponse<DynamicsNewData>> response) {
                if (response != null) {
                    // Retrofit leaves body() null for a non-2xx HTTP status, so such replies
                    // arrive here as null and are turned into a failure by the success handler.
                    onRequestVehicleSeriesVideoDataSuccess(response.body(), isRefresh);
                } else {
                    onRequestVehicleSeriesVideoDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DynamicsNewData>> call, Throwable t) {
                onRequestVehicleSeriesVideoDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onRequestVehicleSeriesVideoDataSuccess(CommonListResponse<DynamicsNewData> response, boolean isRefresh) {
        VehicleModeVideoInter vehicleModeVideoInter = getViewInterface();
        if (vehicleModeVideoInter == null || response == null) {
            // The failure message is null for a detached view, an empty body or a server-reported
            // failure, while transport errors carry the Throwable's message; the view can use this
            // to tell the two apart.
            onRequestVehicleSeriesVideoDataFailed(null, isRefresh);
            return;
        }
        if (response.isSuccess()) {
            vehicleModeVideoInter.onRequestVehicleSeriesVideoDataSuccess(response, isRefresh);
        } else {
            onRequestVehicleSeriesVideoDataFailed(null, isRefresh);
        }
    }

    private void onRequestVehicleSeriesVideoDataFailed(String errorMsg, boolean isRefresh) {
        VehicleModeVideoInter vehicleModeVideoInter = getViewInterface();
        if (vehicleModeVideoInter == null) {
            return;
        }
        vehicleModeVideoInter.onRequestVehicleSeriesVideoDataFailed(errorMsg, isRefresh);
    }

}
