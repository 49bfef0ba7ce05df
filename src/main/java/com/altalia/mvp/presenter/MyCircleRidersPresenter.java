/*
 * Fetches one page of a circle list from the server and passes the outcome to the attached view.
 * getMyCircleList builds the query map, stores the Retrofit call in mCircleListCall and enqueues
 * it. The callback routes every outcome through onGetCircleListResult or onGetCircleListFailed.
 * Both look up the view again each time and do nothing once it is gone. cancelRequest cancels
 * whichever call the field holds.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MyCircleRidersInter;
import com.altalia.request.bean.CircleSearchRequestBean;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.bean.CircleListData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyCircleRidersPresenter extends MVPBasePresenter<MyCircleRidersInter> {
    /**
     * Holds only the most recent list call. Calling getMyCircleList again before the first call
     * finishes overwrites it, so cancelRequest then reaches only the newer call.
     */
    private Call<CommonResponse<CircleListData>> mCircleListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCircleListCall);
    }

    public void getMyCircleList(CircleSearchRequestBean circleSearchRequestBean) {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(circleSearchRequestBean.getPage()));
        // type is always sent as the fixed value "-2", whatever the request bean holds; only page
        // comes from the bean.
        StringUtils.buildMapKeyValue(params, "type", "-2");
        mCircleListCall = circleDaoInter.searchCircleData(params);
        mCircleListCall.enqueue(new Callback<CommonResponse<CircleListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CircleListData>> call, Response<CommonResponse<CircleListData>> response) {
                if (response != null) {
                    // body() is null when the HTTP status is not successful, and
                    // onGetCircleListResult turns that into a failure.
                    onGetCircleListResult(response.body());
                } else {
                    onGetCircleListFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CircleListData>> call, Throwable t) {
                // Only this path gives the view a message; every other failure in this class
                // passes null.
                onGetCircleListFailed(t.getMessage());
            }
        });
    }

    private void onGetCircleListResult(CommonResponse<CircleListData> result) {
        MyCircleRidersInter viewInterface = getViewInterface();
        // With no view attached, the failure path also returns without effect, so nothing is
        // delivered.
        if (viewInterface == null || result == null) {
            onGetCircleListFailed(null);
        } else {
            // An unsuccessful server result is reported with a null message, not with its own
            // text.
            if (result.isSuccess()) {
                viewInterface.onGetCircleListResult(result);
            } else {
                onGetCircleListFailed(null);
            }
        }
    }

    private void onGetCircleListFailed(String message) {
        MyCircleRidersInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetCircleListFailed(message);
    }
}
