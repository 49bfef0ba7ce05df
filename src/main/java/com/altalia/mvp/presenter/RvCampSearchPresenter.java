/*
 * Fetches search suggestions for a name typed on a RvCampSearchInter view and reports them back
 * asynchronously. The call is kept in a field so cancelRequest can stop it; when requests overlap,
 * only the newest call is held. Successful replies go to the view, and every other outcome goes
 * through onGetSearchAssociateDataFailed.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.RvCampSearchInter;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleSearchDataList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RvCampSearchPresenter
        extends MVPBasePresenter<RvCampSearchInter>
{
    private Call<CommonResponse<VehicleSearchDataList>> searchAssociateDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(searchAssociateDataCall);
    }

    public void getSearchAssociateData(String name)
    {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        // Replaces any earlier call in the field without cancelling it.
        searchAssociateDataCall = vehicleDaoInter.getSearchAssociateData(name);
        searchAssociateDataCall.enqueue(new Callback<CommonResponse<VehicleSearchDataList>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleSearchDataList>> call,
                                   Response<CommonResponse<VehicleSearchDataList>> response) {
                if (response != null) {
                    onGetSearchAssociateDataSuccess(response.body());
                } else {
                    onGetSearchAssociateDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleSearchDataList>> call, Throwable t) {
                // A transport failure forwards the Throwable's message to the view, unlike the
                // server-side failure paths, which pass null.
                onGetSearchAssociateDataFailed(t.getMessage());
            }
        });
    }

    private void onGetSearchAssociateDataSuccess(CommonResponse<VehicleSearchDataList> response) {
        RvCampSearchInter viewInterface = getViewInterface();
        // A missing view also routes to the failure method, which returns at once when there is no
        // view, so nothing is reported in that case.
        if (response == null || viewInterface == null) {
            onGetSearchAssociateDataFailed(null);
            return;
        }
        if (response.isSuccess()) {
            viewInterface.onGetSearchAssociateDataSuccess(response);
        } else {
            // The server's message is not passed on: an unsuccessful reply reaches the view with
            // null.
            onGetSearchAssociateDataFailed(null);
        }
    }

    private void onGetSearchAssociateDataFailed(String msg) {
        RvCampSearchInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetSearchAssociateDataFailed(msg);
    }
}
