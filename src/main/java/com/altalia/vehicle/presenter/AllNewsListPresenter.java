/*
 * Fetches one page of news items for an rv_id over Retrofit and passes the result to the attached
 * AllNewsListInter view. getNewsListData builds the query map, keeps the Call in a field and
 * enqueues it, and the callback sends every outcome to the two private handlers. Those handlers
 * look up the view and check the body's own success flag before calling the view. cancelRequest
 * cancels the stored call along with whatever the base class cancels.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.DealerHotNewsListData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.AllNewsListInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllNewsListPresenter extends MVPBasePresenter<AllNewsListInter> {

    /**
     * Holds only the latest request; calling getNewsListData again overwrites it, so cancelRequest
     * then reaches only the newer call.
     */
    private Call<CommonResponse<DealerHotNewsListData>> newsListDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(newsListDataCall);
    }
    public void getNewsListData (String rvId, int page){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        HashMap<String,Object> map = new HashMap<>();
        // Both keys go into one map sent as the request parameters, for example rv_id with the
        // given id and page 2 for the second page.
        StringUtils.buildMapKeyObjValue(map,"rv_id",rvId);
        StringUtils.buildMapKeyObjValue(map,"page",page);
        newsListDataCall = vehicleDaoInter.getNewsListData(map);
        newsListDataCall.enqueue(new Callback<CommonResponse<DealerHotNewsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DealerHotNewsListData>> call, Response<CommonResponse<DealerHotNewsListData>> response) {
                // A null response reports failure with no message; otherwise the body is
                // forwarded, which Retrofit leaves null for non-2xx HTTP codes.
                if(response != null){
                    onGetNewsListDataSuccess(response.body());
                }else{
                    onGetNewsListDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DealerHotNewsListData>> call, Throwable t) {
                // The throwable's message, which may itself be null, is the only detail the view
                // receives.
                onGetNewsListDataFailed(t.getMessage());
            }
        });
    }

    private void onGetNewsListDataSuccess(CommonResponse<DealerHotNewsListData> response){
        AllNewsListInter allNewsListInter = getViewInterface();
        // When no view is attached this goes to the failure handler, which also finds no view and
        // returns, so nothing is delivered.
        if (allNewsListInter == null || response == null) {
            onGetNewsListDataFailed(null);
            return;
        }
        // A body received over HTTP still counts as a failure when its own success flag is false.
        if(response.isSuccess()){
            allNewsListInter.onGetNewsListDataSuccess(response);
        }else{
            onGetNewsListDataFailed(null);
        }
    }

    private void onGetNewsListDataFailed(String msg){
        AllNewsListInter allNewsListInter = getViewInterface();
        if (allNewsListInter == null) {
            return;
        }
        allNewsListInter.onGetNewsListDataFailed(msg);
    }

}
