/*
 * Fetches image sets for either a vehicle series or a single vehicle model and passes each result
 * to the view. The two requests are independent, and each keeps its call in its own field. Each
 * callback sends the body to a private success handler. That handler forwards only a non-null,
 * successful response when a view is attached; anything else goes to the matching failure handler
 * with a null message. Network failures pass the throwable's message instead.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleImageContentData;
import com.altalia.vehicle.inter.VehicleImageInter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleImagePresenter extends MVPBasePresenter<VehicleImageInter> {

    private Call<CommonResponse<VehicleImageContentData>> vehicleSeriesImageDataCall;
    private Call<CommonResponse<VehicleImageContentData>> vehicleModeImageDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
    }

    //获取车系图片
    public void getVehicleSeriesImageData(String s_id) {
        // Overwrites any earlier series call, so the field always holds the most recent request
        // for a series id.
        vehicleSeriesImageDataCall = getRetrofit().create(VehicleDaoInter.class)
                .getVehicleSeriesImageData(s_id);
        vehicleSeriesImageDataCall.enqueue(new Callback<CommonResponse<VehicleImageContentData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleImageContentData>> call, Response<CommonResponse<VehicleImageContentData>> response) {
                // body() is null for a non-2xx status, so HTTP errors reach the success handler
                // and are turned into failures there.
                if (response != null)
                    onGetVehicleSeriesImageDataSuccess(response.body());
                else
                    onGetVehicleSeriesImageDataFailed(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleImageContentData>> call, Throwable t) {
                onGetVehicleSeriesImageDataFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleSeriesImageDataSuccess(CommonResponse<VehicleImageContentData> response) {
        VehicleImageInter viewInterface = getViewInterface();
        // A detached view and a null body both go to the failure handler, which then does nothing
        // if the view is gone.
        if (viewInterface == null || response == null) {
            onGetVehicleSeriesImageDataFailed(null);
            return;
        }
        if (response.isSuccess())
            viewInterface.onGetVehicleSeriesImageDataSuccess(response);
        else
            onGetVehicleSeriesImageDataFailed(null);
    }

    private void onGetVehicleSeriesImageDataFailed(String message) {
        VehicleImageInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetVehicleSeriesImageDataFailed(message);
    }

    //获取车型图片
    public void getVehicleModeImageData(String id) {
        // Uses the same response type as the series request but a separate field, so the two loads
        // can run at the same time.
        vehicleModeImageDataCall = getRetrofit().create(VehicleDaoInter.class)
                .getVehicleModeImageData(id);
        vehicleModeImageDataCall.enqueue(new Callback<CommonResponse<VehicleImageContentData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleImageContentData>> call, Response<CommonResponse<VehicleImageContentData>> response) {
                // A null response is passed on as a null body. The success handler turns that into
                // onGetVehicleModeImageDataFailed(null), the same outcome as the series path.
                if (response != null)
                    onGetVehicleModeImageDataSuccess(response.body());
                else
                    onGetVehicleModeImageDataSuccess(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleImageContentData>> call, Throwable t) {
                onGetVehicleModeImageDataFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleModeImageDataSuccess(CommonResponse<VehicleImageContentData> response) {
        VehicleImageInter viewInterface = getViewInterface();
        if (viewInterface == null || response == null) {
            onGetVehicleModeImageDataFailed(null);
            return;
        }
        // The body's isSuccess flag decides the outcome, not the HTTP status alone.
        if (response.isSuccess())
            viewInterface.onGetVehicleModeImageDataSuccess(response);
        else
            onGetVehicleModeImageDataFailed(null);
    }

    /**
     * Once the view is detached, failure reports are dropped silently.
     */
    private void onGetVehicleModeImageDataFailed(String message) {
        VehicleImageInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetVehicleModeImageDataFailed(message);
    }
}
