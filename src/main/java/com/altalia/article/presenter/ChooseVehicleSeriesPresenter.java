/*
 * Loads the vehicle series of one brand: getVehicleSeriesData enqueues a Retrofit call keyed by
 * brandId and passes the outcome to ChooseVehicleSeriesInter through a success handler and a
 * failure handler. Both handlers return silently when getViewInterface gives null. The call is
 * kept in articleVehicleSeriesDataCall so that cancelRequest can cancel it.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.ChooseVehicleSeriesInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleSeriesData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发文选择车系
 */
public class ChooseVehicleSeriesPresenter extends MVPBasePresenter<ChooseVehicleSeriesInter> {

    private Call<CommonListResponse<VehicleSeriesData>> articleVehicleSeriesDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(articleVehicleSeriesDataCall);
    }

    /**
     * 获取品牌车系列表
     */
    public void getVehicleSeriesData(String brandId) {
        VehicleDaoInter dao = getRetrofit().create(VehicleDaoInter.class);
        // brandId goes to the DAO unchanged. A second call made before the first returns replaces
        // the stored reference.
        articleVehicleSeriesDataCall = dao.getSeriesListData(brandId);
        articleVehicleSeriesDataCall.enqueue(new Callback<CommonListResponse<VehicleSeriesData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleSeriesData>> call,
                                   Response<CommonListResponse<VehicleSeriesData>> response) {
                if (response != null) {
                    onGetVehicleSeriesDataSuccess(response.body());
                } else {
                    onGetVehicleSeriesDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleSeriesData>> call, Throwable t) {
                // Only the network-failure path forwards a message, and that message is the
                // Throwable's own.
                onGetVehicleSeriesDataFailed(t.getMessage());
            }
        });

    }

    private void onGetVehicleSeriesDataSuccess(CommonListResponse<VehicleSeriesData> response) {
        ChooseVehicleSeriesInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // A null body from a non-2xx status and a body whose success flag is false both fall
        // through to the failure handler with a null message, so the server msg is not passed on.
        if (response != null && response.isSuccess()) {
            inter.onGetVehicleSeriesDataSuccess(response);
        } else {
            onGetVehicleSeriesDataFailed(null);
        }
    }

    private void onGetVehicleSeriesDataFailed(String msg) {
        ChooseVehicleSeriesInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetVehicleSeriesDataFailed(msg);
    }
}
