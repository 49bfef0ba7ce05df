/*
 * Loads the user's collected used cars and sends a collect request for a single car, reporting
 * each outcome to the attached view. Each public method creates the Retrofit service through the
 * base presenter, keeps the Call in a field so cancelRequest can cancel it, and enqueues it. The
 * callback passes the body to a private success handler. That handler checks for an attached view,
 * a non-null body and isSuccess before calling the view, and otherwise falls back to a failure
 * handler that forwards a message only when a view is attached.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.UsedCarCollectRequestBean;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.usedcar.inter.UsedCarMyCollectInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarMyCollectPresenter extends MVPBasePresenter<UsedCarMyCollectInter> {

    /**
     * Each getMyCollectUsedCarData call overwrites this field, so cancelRequest can reach only the
     * most recent list request.
     */
    private Call<CommonListResponse<UsedCarVehicleData>> myCollectUsedCarDataCall;
    private Call<CommonResponse<Integer>> collectUsedCarCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();

        cancelCall(myCollectUsedCarDataCall);
        cancelCall(collectUsedCarCall);
    }

    /**
     * from_id goes to the service unchanged. isRefresh is not sent; it is captured by the callback
     * and echoed to the view on both success and failure, so the view can match the outcome to the
     * load it started.
     */
    public void getMyCollectUsedCarData(int from_id, final boolean isRefresh) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);
        myCollectUsedCarDataCall = inter.getMyCollectUsedCarData(from_id);
        myCollectUsedCarDataCall.enqueue(new Callback<CommonListResponse<UsedCarVehicleData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<UsedCarVehicleData>> call, Response<CommonListResponse<UsedCarVehicleData>> response) {
                if (response != null) {
                    // Retrofit gives a null body for non-2xx HTTP replies, and the success handler
                    // turns that into a failure with a null message.
                    onGetMyCollectUsedCarDataSuccess(response.body(), isRefresh);
                } else {
                    onGetMyCollectUsedCarDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<UsedCarVehicleData>> call, Throwable t) {
                // Network and conversion errors arrive here; getMessage() can be null, so the view
                // must accept a null message.
                onGetMyCollectUsedCarDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetMyCollectUsedCarDataSuccess(CommonListResponse<UsedCarVehicleData> response, boolean isRefresh) {
        UsedCarMyCollectInter usedCarMyCollectInter = getViewInterface();
        // A missing view or a missing body both go to the failure handler. With no view, that
        // handler does nothing either, so the result is dropped.
        if (usedCarMyCollectInter == null || response == null) {
            onGetMyCollectUsedCarDataFailed(null, isRefresh);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyCollectInter.onGetMyCollectUsedCarDataSuccess(response, isRefresh);
        } else {
            // When the envelope says the request did not succeed, the failure is reported with a
            // null message rather than any server text.
            onGetMyCollectUsedCarDataFailed(null, isRefresh);
        }
    }

    private void onGetMyCollectUsedCarDataFailed(String message, boolean isRefresh) {
        UsedCarMyCollectInter usedCarMyCollectInter = getViewInterface();
        if (usedCarMyCollectInter != null) {
            usedCarMyCollectInter.onGetMyCollectUsedCarDataFailed(message, isRefresh);
        }
    }


    /**
     * Sends id and is_upper as a JSON body. position is not sent; it is returned to the view only
     * on success, because onCollectUsedCarFailed carries just a message.
     */
    public void collectUsedCar(String id, int is_upper, final int position) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);

        UsedCarCollectRequestBean requestBean = new UsedCarCollectRequestBean();
        requestBean.setId(id);
        requestBean.setIs_upper(is_upper);

        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        // Gson output is wrapped as a UTF-8 JSON request body, the form the collectUsedCar service
        // method takes.
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json);

        collectUsedCarCall = inter.collectUsedCar(requestBody);
        collectUsedCarCall.enqueue(new Callback<CommonResponse<Integer>>() {
            @Override
            public void onResponse(Call<CommonResponse<Integer>> call, Response<CommonResponse<Integer>> response) {
                if (response != null) {
                    onCollectUsedCarSuccess(response.body(), position);
                } else {
                    onCollectUsedCarFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Integer>> call, Throwable t) {
                onCollectUsedCarFailed(t.getMessage());
            }
        });
    }

    private void onCollectUsedCarSuccess(CommonResponse<Integer> response, int position) {
        UsedCarMyCollectInter usedCarMyCollectInter = getViewInterface();
        if (usedCarMyCollectInter == null || response == null) {
            onCollectUsedCarFailed(null);
            return;
        }

        if (response.isSuccess()) {
            usedCarMyCollectInter.onCollectUsedCarSuccess(response, position);
        } else {
            onCollectUsedCarFailed(null);
        }
    }

    private void onCollectUsedCarFailed(String message) {
        UsedCarMyCollectInter usedCarMyCollectInter = getViewInterface();
        if (usedCarMyCollectInter != null) {
            usedCarMyCollectInter.onCollectUsedCarFailed(message);
        }
    }
}
