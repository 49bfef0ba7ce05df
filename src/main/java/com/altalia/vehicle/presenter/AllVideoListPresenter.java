/*
 * Loads one page of video items for an rv_id through Retrofit and reports the outcome to the
 * attached AllVideoListInter view. getVideoListData fills a parameter map, stores the Call and
 * enqueues it, and the callback turns each result into a call to one of two private handlers.
 * Those handlers fetch the view and check the response's success flag before choosing the success
 * or failure callback. cancelRequest stops the stored call in addition to the base class's own
 * cancelling.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.AllVideoListInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllVideoListPresenter extends MVPBasePresenter<AllVideoListInter> {

    /**
     * Only the most recent video request is kept here, so an earlier one still in flight is no
     * longer cancelled by cancelRequest.
     */
    private Call<CommonListResponse<DynamicsNewData>> videoListDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(videoListDataCall);
    }
    public void getVideoListData (String rvId, int page){
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        HashMap<String,Object> map = new HashMap<>();
        // The same rv_id and page keys as the news list request are used, just sent to the video
        // endpoint.
        StringUtils.buildMapKeyObjValue(map,"rv_id",rvId);
        StringUtils.buildMapKeyObjValue(map,"page",page);
        videoListDataCall = vehicleDaoInter.getVideoListData(map);
        videoListDataCall.enqueue(new Callback<CommonListResponse<DynamicsNewData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DynamicsNewData>> call, Response<CommonListResponse<DynamicsNewData>> response) {
                // If there is no response object the view gets a failure with a null message;
                // otherwise the body, null on non-2xx codes, is checked by the success handler.
                if(response != null){
                    onGetVideoListDataSuccess(response.body());
                }else{
                    onGetVideoListDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DynamicsNewData>> call, Throwable t) {
                onGetVideoListDataFailed(t.getMessage());
            }
        });
    }

    private void onGetVideoListDataSuccess(CommonListResponse<DynamicsNewData> response){
        AllVideoListInter allNewsListInter = getViewInterface();
        // A missing view and a missing body share the failure path, but with no view that path
        // returns without doing anything.
        if (allNewsListInter == null || response == null) {
            onGetVideoListDataFailed(null);
            return;
        }
        // Only a body whose success flag is set reaches the view as a success; anything else is
        // turned into a failure with no message.
        if(response.isSuccess()){
            allNewsListInter.onGetVideoListDataSuccess(response);
        }else{
            onGetVideoListDataFailed(null);
        }
    }

    private void onGetVideoListDataFailed(String msg){
        AllVideoListInter allNewsListInter = getViewInterface();
        if (allNewsListInter == null) {
            return;
        }
        allNewsListInter.onGetVideoListDataFailed(msg);
    }

}
