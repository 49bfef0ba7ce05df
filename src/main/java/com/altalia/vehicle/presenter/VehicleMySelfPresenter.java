/*
 * Drives the page that lists the user's own vehicle series and dealers, with paging and collect
 * actions, and reports each result back to the attached view. Each public method builds the
 * Retrofit service, enqueues one asynchronous call and stores it in its own field. The callbacks
 * feed a private success handler that forwards a reply only when isSuccess() is true and sends
 * every other case to a matching failure handler. Each failure handler drops the result when no
 * view is attached. The collect requests wrap the id in a bean and send it as a Gson-serialized
 * JSON body.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleDealerData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.vehicle.inter.VehicleMySelfInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleMySelfPresenter extends MVPBasePresenter<VehicleMySelfInter> {

    /**
     * Each call field holds only the latest call of its kind. Issuing the same request again
     * replaces the field, so an earlier call still in flight can no longer be reached by
     * cancelRequest.
     */
    private Call<CommonListResponse<VehicleModeData>> vehicleMySelfDataCall;
    private Call<CommonResponse<String>> collectVehicleModeCall;
    private Call<CommonResponse<String>> cancelCollectSeriesCall;
    private Call<CommonListResponse<VehicleDealerData>> mySelfVehicleDealerDataCall;
    private Call<CommonResponse<String>> cancelCollectDealerCall;

    @Override
    public void cancelRequest() {
        // The base cancellation runs first, then every stored call is passed to cancelCall. A
        // field whose request was never issued is still null at this point and is passed as null.
        super.cancelRequest();
        cancelCall(vehicleMySelfDataCall);
        cancelCall(collectVehicleModeCall);
        cancelCall(cancelCollectSeriesCall);
        cancelCall(mySelfVehicleDealerDataCall);
        cancelCall(cancelCollectDealerCall);
    }

    /**
     * 获取我的车系数据
     */
    public void getMySelfVehicleData(int pageNum, final boolean isRefresh) {
        // pageNum goes to the service unchanged. isRefresh stays local and is echoed back to the
        // view with either outcome.
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleMySelfDataCall = vehicleDaoInter.getVehicleMySelfData(pageNum);
        vehicleMySelfDataCall.enqueue(new Callback<CommonListResponse<VehicleModeData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleModeData>> call
                    , Response<CommonListResponse<VehicleModeData>> response) {
                if (response != null) {
                    // For a non-2xx status, Retrofit's body() is null, so the success handler
                    // receives null and reports a failure.
                    onGetMySelfVehicleDataSuccess(response.body(), isRefresh);
                } else {
                    onGetMySelfVehicleDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleModeData>> call, Throwable t) {
                onGetMySelfVehicleDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetMySelfVehicleDataSuccess(CommonListResponse<VehicleModeData> response, boolean isRefresh) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        // A missing view and a missing body both go to the failure handler. That handler returns
        // at once when the view is null, so a detached view receives nothing in either case.
        if (vehicleMySelfInter == null || response == null) {
            onGetMySelfVehicleDataFailed(null, isRefresh);
            return;
        }
        if (response.isSuccess()) {
            vehicleMySelfInter.onGetMySelfVehicleDataSuccess(response, isRefresh);
        } else {
            // The server answered but flagged failure. The message passed on is null, so only
            // transport errors reach the view with a text.
            onGetMySelfVehicleDataFailed(null, isRefresh);
        }
    }

    private void onGetMySelfVehicleDataFailed(String errorMsg, boolean isRefresh) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        if (vehicleMySelfInter == null) {
            return;
        }
        vehicleMySelfInter.onGetMySelfVehicleDataFailed(errorMsg, isRefresh);
    }

    /**
     * 车型收藏
     */
    public void collectVehicleMode(String modeId, final int position) {
        // position is not sent to the server. The callbacks capture it and hand it back so the
        // view can match the result to the item it was issued for.
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(modeId);
        Gson gson = new Gson();
        String ss = gson.toJson(requestBean);
        // The id bean is serialized with Gson and wrapped as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ss);
        collectVehicleModeCall = vehicleDaoInter.collectVehicleMode(requestBody);
        collectVehicleModeCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onCollectVehicleModeSuccess(response.body(), position);
                } else {
                    onCollectVehicleModeFailed(null, position);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onCollectVehicleModeFailed(t.getMessage(), position);
            }
        });
    }

    private void onCollectVehicleModeSuccess(CommonResponse<String> response, int position) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        if (vehicleMySelfInter == null || response == null) {
            // Either cause ends in the failure handler with a null message and the original
            // position, so the view always gets back the same position it passed in.
            onCollectVehicleModeFailed(null, position);
            return;
        }
        if (response.isSuccess()) {
            vehicleMySelfInter.onCollectVehicleModeSuccess(response, position);
        } else {
            onCollectVehicleModeFailed(null, position);
        }
    }

    private void onCollectVehicleModeFailed(String errorMsg, int position) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        if (vehicleMySelfInter == null) {
            return;
        }
        vehicleMySelfInter.onCollectVehicleModeFailed(errorMsg, position);
    }


    /**
     * 获取我的经销商数据
     */
    public void getMySelfVehicleDealerData(int pageNum, final boolean isRefresh) {
        // This follows the same paging pattern as the series list, but for dealers. The call is
        // stored in its own field so cancelRequest can reach it.
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        mySelfVehicleDealerDataCall = vehicleDaoInter.getMySelfVehicleDealerData(pageNum);
        mySelfVehicleDealerDataCall.enqueue(new Callback<CommonListResponse<VehicleDealerData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<VehicleDealerData>> call
                    , Response<CommonListResponse<VehicleDealerData>> response) {
                if (response != null) {
                    // A non-2xx reply gives a null body here, which the success handler treats as
                    // a failure.
                    onGetMySelfVehicleDealerDataSuccess(response.body(), isRefresh);
                } else {
                    onGetMySelfVehicleDealerDataFailed(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<VehicleDealerData>> call, Throwable t) {
                onGetMySelfVehicleDealerDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetMySelfVehicleDealerDataSuccess(CommonListResponse<VehicleDealerData> response, boolean isRefresh) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        // Unlike the series handlers, this one stops as soon as the view is gone and checks the
        // body only afterwards. The outcome is the same, because the failure handler would also
        // stop on a null view.
        if (vehicleMySelfInter == null) {
            return;
        }
        if (response != null && response.isSuccess()) {
            vehicleMySelfInter.onGetMySelfVehicleDealerDataSuccess(response, isRefresh);
        } else {
            onGetMySelfVehicleDealerDataFailed(null, isRefresh);
        }
    }

    private void onGetMySelfVehicleDealerDataFailed(String errorMsg, boolean isRefresh) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        if (vehicleMySelfInter == null) {
            return;
        }
        vehicleMySelfInter.onGetMySelfVehicleDealerDataFailed(errorMsg, isRefresh);
    }

    /**
     * 取消经销商收藏
     */
    public void collectDealer(String dealerId, final int position) {
        // dealerId goes into the same single-id bean used for models and is posted as a UTF-8 JSON
        // body. The call is kept in cancelCollectDealerCall.
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        Gson gson = new Gson();
        SignalIdRequestBean idRequestBean = new SignalIdRequestBean();
        idRequestBean.setId(dealerId);
        String reqStr = gson.toJson(idRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqStr);
        cancelCollectDealerCall = vehicleDaoInter.collectDealer(requestBody);
        cancelCollectDealerCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    // position travels only along the success path. Every failure callback carries
                    // just the message, so the view receives no position for a failed dealer
                    // request.
                    onCollectDealerSuccess(response.body(), position);
                } else {
                    onCollectDealerFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onCollectDealerFailed(t.getMessage());
            }
        });
    }

    private void onCollectDealerSuccess(CommonResponse<String> response, int position) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        if (vehicleMySelfInter == null) {
            return;
        }
        // A null body or a server-reported failure both end in onCollectDealerFailed with a null
        // message.
        if (response != null && response.isSuccess()) {
            vehicleMySelfInter.onCollectDealerSuccess(response, position);
        } else {
            onCollectDealerFailed(null);
        }
    }

    /**
     * Takes no position, so the view's failure method for dealers is called with the message
     * alone.
     */
    private void onCollectDealerFailed(String errorMsg) {
        VehicleMySelfInter vehicleMySelfInter = getViewInterface();
        if (vehicleMySelfInter == null) {
            return;
        }
        vehicleMySelfInter.onCollectDealerFailed(errorMsg);
    }

}
