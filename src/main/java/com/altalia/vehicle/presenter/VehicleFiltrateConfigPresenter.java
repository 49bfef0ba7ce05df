/*
 * Fetches the extra filter conditions and, separately, the count of results for a chosen set of
 * filters, then hands each outcome to the attached view. Each public method builds a Retrofit call
 * from the base presenter's client, keeps it in a field and enqueues it. The callback passes the
 * body to a private success handler. That handler forwards the body only when the view exists and
 * the body is non-null and successful; every other case drops to the matching failure handler.
 * cancelRequest cancels both stored calls after the base class cleanup.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleFiltrateConfigInter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleFiltrateConfigPresenter extends MVPBasePresenter<VehicleFiltrateConfigInter> {

    /**
     * Holds only the latest conditions request. Calling getMoreConfigCondition again replaces it,
     * so cancelRequest reaches just the newest call.
     */
    private Call<CommonResponse<VehicleFiltrateConfigConditionData>> moreConfigConditionCall;
    private Call<CommonListResponse<VehicleFiltrateNumberResultData>> filtrateNumberCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Runs after super so the base presenter's own cleanup comes first, and then each stored
        // call is cancelled.
        cancelCall(moreConfigConditionCall);
        cancelCall(filtrateNumberCall);
    }

    //获取更多筛选条件
    public void getMoreConfigCondition() {
        moreConfigConditionCall = getRetrofit().create(VehicleDaoInter.class).getMoreConfigCondition();
        moreConfigConditionCall.enqueue(new Callback<CommonResponse<VehicleFiltrateConfigConditionData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleFiltrateConfigConditionData>> call, Response<CommonResponse<VehicleFiltrateConfigConditionData>> response) {
                // Retrofit's body() is null for a non-2xx status. An HTTP error therefore reaches
                // the success handler with a null body and is reported there as a failure with no
                // message.
                if (response != null)
                    onGetMoreConfigConditionSuccess(response.body());
                else
                    onGetMoreConfigConditionFailed(null);
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleFiltrateConfigConditionData>> call, Throwable t) {
                // Only the throwable's message is passed on, so the view receives a string that
                // may be null, never the exception itself.
                onGetMoreConfigConditionFailed(t.getMessage());
            }
        });
    }

    private void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> response) {
        VehicleFiltrateConfigInter viewInterface = getViewInterface();
        // A missing view also goes to the failure handler, but that handler returns at once when
        // the view is null, so nothing is reported. A null body with a live view reports a failure
        // with a null message.
        if (viewInterface == null || response == null) {
            onGetMoreConfigConditionFailed(null);
            return;
        }
        // Success is judged by the response's own isSuccess flag rather than the HTTP status. A
        // 2xx body flagged unsuccessful still ends as a failure.
        if (response.isSuccess())
            viewInterface.onGetMoreConfigConditionSuccess(response);
        else
            onGetMoreConfigConditionFailed(null);
    }

    private void onGetMoreConfigConditionFailed(String message) {
        VehicleFiltrateConfigInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetMoreConfigConditionFailed(message);
    }

    //筛选接口
    public void getFiltrateNum(Map<String, Object> postParams) {
        // StringUtils.buildFiltrateData first turns the filter map into the request argument; the
        // map's entries are not checked here.
        filtrateNumberCall = getRetrofit().create(VehicleDaoInter.class).getFiltrateNumber(StringUtils.buildFiltrateData(postParams));
        filtrateNumberCall.enqueue(new Callback<CommonListResponse<VehicleFiltrateNumberResultData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleFiltrateNumberResultData>> call, Response<CommonListResponse<VehicleFiltrateNumberResultData>> response) {
                if (response != null)
                    onGetFiltrateSuccess(response.body());
                else
                    onGetFiltrateFailed(null);
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleFiltrateNumberResultData>> call, Throwable t) {
                onGetFiltrateFailed(t.getMessage());
            }
        });
    }

    private void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> response) {
        VehicleFiltrateConfigInter viewInterface = getViewInterface();
        if (viewInterface == null || response == null) {
            onGetFiltrateFailed(null);
            return;
        }
        if (response.isSuccess())
            viewInterface.onGetFiltrateSuccess(response);
        else
            onGetFiltrateFailed(null);
    }

    private void onGetFiltrateFailed(String message) {
        VehicleFiltrateConfigInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetFiltrateFailed(message);
    }
}
