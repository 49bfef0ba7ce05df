/*
 * Fetches one page of dealers for a given id and hands it to a VehicleDealerListInter view.
 * getDealerListData puts the id and page into a fresh map, stores the Call so cancelRequest can
 * stop it, and enqueues it. A non-null body with isSuccess true goes to the view's success
 * callback. Every other outcome goes to its failure callback, which is skipped when the view is
 * gone.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleDealerListInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleDealerListPresenter extends MVPBasePresenter<VehicleDealerListInter> {


    private Call<CommonListResponse<VehicleDealerInfoData>> dealerListDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(dealerListDataCall);
    }

    public void getDealerListData(String id, int page) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter inter = retrofit.create(VehicleDaoInter.class);
        // A new map per call means no parameters carry over between pages; only the "id" and
        // "page" keys are set here.
        HashMap<String,Object> paramsMap = new HashMap<>();
        StringUtils.buildMapKeyObjValue(paramsMap,"id",id);
        StringUtils.buildMapKeyObjValue(paramsMap,"page",page);
        dealerListDataCall = inter.getDealerListData(paramsMap);
        dealerListDataCall.enqueue(new Callback<CommonListResponse<VehicleDealerInfoData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleDealerInfoData>> call, Response<CommonListResponse<VehicleDealerInfoData>> response) {
                if (response != null) {
                    // Retrofit gives a null body for a non-2xx status, which the handler below
                    // treats as a failure.
                    onGetDealerListDataSuccess(response.body());
                } else {
                    onGetDealerListDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleDealerInfoData>> call, Throwable t) {
                // The failure callback receives the transport error's message here and null from
                // every other path.
                onGetDealerListDataFailed(t.getMessage());
            }
        });
    }

    private void onGetDealerListDataSuccess(CommonListResponse<VehicleDealerInfoData> response) {
        VehicleDealerListInter viewInterface = getViewInterface();
        if (viewInterface == null || response == null) {
            onGetDealerListDataFailed(null);
        } else if (response.isSuccess()){
            viewInterface.onGetDealerListDataSuccess(response);
        } else {
            onGetDealerListDataFailed(null);
        }
    }

    private void onGetDealerListDataFailed(String s) {
        VehicleDealerListInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetDealerListDataFailed(s);
    }
}
