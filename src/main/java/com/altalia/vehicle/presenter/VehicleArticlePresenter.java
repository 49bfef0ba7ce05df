/*
 * Loads pages of articles for an id and reports them to the attached VehicleArticleInter view,
 * along with an isRefresh flag. getVehicleNewsData enqueues the request and keeps its Call. The
 * anonymous callback captures isRefresh and passes it through every success and failure path, so
 * the view gets back the same flag it asked with. cancelRequest cancels both stored Call fields as
 * well as whatever the base class cancels.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.DealerHotNewsListData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleArticleInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleArticlePresenter extends MVPBasePresenter<VehicleArticleInter> {

    /**
     * Keeps only the most recent article request; a new page request overwrites it before the old
     * one finishes.
     */
    private Call<CommonResponse<DealerHotNewsListData>> vehicleNewsDataCall;
    private Call<CommonResponse<String>> thumbUpArticleCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(thumbUpArticleCall);
        cancelCall(vehicleNewsDataCall);
    }

    public void getVehicleNewsData(String rvId, int page,boolean isRefresh){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        HashMap<String,Object> map = new HashMap<>();
        // The rvId argument is sent under the s_id key, not rv_id as in the other list requests.
        StringUtils.buildMapKeyObjValue(map,"s_id",rvId);
        StringUtils.buildMapKeyObjValue(map,"page",page);
        vehicleNewsDataCall = vehicleDaoInter.getVehicleNewsData(map);
        // isRefresh is captured by the callback, which works because the parameter is never
        // reassigned in this method.
        vehicleNewsDataCall.enqueue(new Callback<CommonResponse<DealerHotNewsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DealerHotNewsListData>> call, Response<CommonResponse<DealerHotNewsListData>> response) {
                // A null response reports failure; otherwise the body, which Retrofit leaves null
                // on non-2xx codes, goes to the success handler.
                if(response != null){
                    onGetVehicleNewsDataSuccess(response.body(),isRefresh);
                }else{
                    onGetVehicleNewsDataFailed(null,isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DealerHotNewsListData>> call, Throwable t) {
                // A network or conversion failure hands over the throwable's message together with
                // the original isRefresh value.
                onGetVehicleNewsDataFailed(t.getMessage(),isRefresh);
            }
        });
    }

    private void onGetVehicleNewsDataSuccess(CommonResponse<DealerHotNewsListData> response,boolean isRefresh){
        VehicleArticleInter vehicleArticleInter = getViewInterface();
        if (vehicleArticleInter == null) {
            return;
        }
        // A null body or one whose success flag is false turns into a failure that still carries
        // isRefresh.
        if(response != null && response.isSuccess()){
            vehicleArticleInter.onGetVehicleNewsDataSuccess(response,isRefresh);
        }else{
            onGetVehicleNewsDataFailed(null,isRefresh);
        }
    }

    private void onGetVehicleNewsDataFailed(String msg,boolean isRefresh){
        VehicleArticleInter vehicleArticleInter = getViewInterface();
        if (vehicleArticleInter == null) {
            return;
        }
        vehicleArticleInter.onGetVehicleNewsDataFailed(msg,isRefresh);
    }

}
