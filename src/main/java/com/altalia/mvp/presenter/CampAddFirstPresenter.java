/*
 * Runs the requests behind the first step of adding a campsite. It submits that step's data, lists
 * nearby camps for a position and a set of filters, and converts a latitude/longitude pair through
 * a server endpoint. Each public method builds its request for CamperDaoInter, stores the Call in
 * a field and enqueues it. The Retrofit callbacks go either to a private handler that checks the
 * body and isSuccess or to a private failure handler. cancelRequest cancels all three stored calls
 * together, and every handler stops without delivering anything once getViewInterface returns
 * null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampAddFirstInter;
import com.altalia.request.bean.CampAddFirstRequestBean;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.response.bean.CampAddData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.response.bean.TransferLocationResultData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 添加露营地第一步
 *
 */
public final class CampAddFirstPresenter extends MVPBasePresenter<CampAddFirstInter> {

    /**
     * Holds the latest submit call; each campAddFirst replaces it, so only the most recent submit
     * can be cancelled.
     */
    private Call<CommonResponse<CampAddData>> mCampAddFirstCall;

    private Call<CommonListResponse<CampNearbyData>> mCampListCall;

    private Call<CommonResponse<TransferLocationResultData>> transferLocationCall;

    /**
     * Runs the base cancellation first, then hands each of the three stored calls to cancelCall.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampAddFirstCall);
        cancelCall(mCampListCall);
        cancelCall(transferLocationCall);
    }

    /**
     * 添加露营地第一步
     */
    public void campAddFirst(CampAddFirstRequestBean requestBean) {
        // The request bean is sent whole as a JSON body, whereas the other two requests send a
        // string map of query values.
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        Gson gson = new Gson();
        String bodyJson = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        mCampAddFirstCall = camperDaoInter.campFirstAdd(body);
        mCampAddFirstCall.enqueue(new Callback<CommonResponse<CampAddData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CampAddData>> call, Response<CommonResponse<CampAddData>> response) {
                // A non-2xx status gives a null body, which onCampAddFirstResult reports as an
                // error with a null message.
                if (response != null) {
                    onCampAddFirstResult(response.body());
                } else {
                    onCampAddFirstError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CampAddData>> call, Throwable t) {
                // Network failures drop the Throwable and report a null message.
                onCampAddFirstError(null);
            }
        });
    }

    /**
     * The view is checked first, so with no view even an error is dropped. A null body becomes an
     * error without a message, and a failed response passes the server's msg.
     */
    private void onCampAddFirstResult(CommonResponse<CampAddData> bean) {
        CampAddFirstInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (bean == null) {
            inter.onCampAddFirstError(null);
            return;
        }
        if (bean.isSuccess()) {
            inter.onCampAddFirstResult(bean);
        } else {
            inter.onCampAddFirstError(bean.getMsg());
        }
    }

    private void onCampAddFirstError(String msg) {
        CampAddFirstInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onCampAddFirstError(msg);
    }

    /**
     * 获取露营地
     */
    public void getCampList(CampListRequestBean requestBean) {
        // The bean is flattened into string query values. Numeric fields go through String.valueOf
        // before they are added, so a type of 1 is sent as "1".
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "type", String.valueOf(requestBean.getType()));
        StringUtils.buildMapKeyValue(params, "lng", requestBean.getLng());
        StringUtils.buildMapKeyValue(params, "lat", requestBean.getLat());
        StringUtils.buildMapKeyValue(params, "sort", requestBean.getSort());
        StringUtils.buildMapKeyValue(params, "distance", String.valueOf(requestBean.getDistance()));
        StringUtils.buildMapKeyValue(params, "search", requestBean.getSearch());
        mCampListCall = camperDaoInter.campList(params);
        mCampListCall.enqueue(new Callback<CommonListResponse<CampNearbyData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CampNearbyData>> call, Response<CommonListResponse<CampNearbyData>> response) {
                if (response != null) {
                    onGetCampListResult(response.body());
                } else {
                    onGetCampListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CampNearbyData>> call, Throwable t) {
                // As with the submit request, the Throwable is not passed on and the view sees a
                // null message.
                onGetCampListError(null);
            }
        });
    }

    private void onGetCampListResult(CommonListResponse<CampNearbyData> bean) {
        CampAddFirstInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (bean == null) {
            inter.onGetCampListError(null);
            return;
        }
        // On success the whole list response goes to the view; the presenter does not unpack the
        // list.
        if (bean.isSuccess()) {
            inter.onGetCampListResult(bean);
        } else {
            inter.onGetCampListError(bean.getMsg());
        }
    }

    private void onGetCampListError(String msg) {
        CampAddFirstInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCampListError(msg);
    }

    public void getTransferLocation (double lat, double lng) {
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        // Joins latitude first, then a comma, then longitude: for lat 22.5 and lng 113.9 the
        // location value is "22.5,113.9".
        StringBuilder builder = new StringBuilder().append(String.valueOf(lat)).append(",").append(String.valueOf(lng));
        HashMap<String, String> params = new HashMap<String, String>();
        StringUtils.buildMapKeyValue(params, "location", builder.toString());
        // codertype is a fixed literal, so every conversion request sends the same value next to
        // the location.
        StringUtils.buildMapKeyValue(params, "codertype", "wgs84ll");
        transferLocationCall = camperDaoInter.getTransferLocation(params);
        transferLocationCall.enqueue(new Callback<CommonResponse<TransferLocationResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<TransferLocationResultData>> call,
                                   Response<CommonResponse<TransferLocationResultData>> response) {
                if (response != null) {
                    onGetTransferLocationSuccess(response.body());
                } else {
                    onGetTransferLocationFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<TransferLocationResultData>> call, Throwable t) {
                // t.toString() carries the exception class name as well as its message, unlike the
                // message-only or null reports used elsewhere.
                onGetTransferLocationFailed(t.toString());
            }
        });
    }

    private void onGetTransferLocationSuccess(CommonResponse<TransferLocationResultData> response) {
        CampAddFirstInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            onGetTransferLocationFailed(null);
            return;
        }
        // A failed response goes to the failure handler with a null message, so the server's msg
        // is not shown for this request, unlike the other two.
        if (response.isSuccess()) {
            inter.onGetTransferLocationSuccess(response);
        } else {
            onGetTransferLocationFailed(null);
        }
    }

    private void onGetTransferLocationFailed(String msg) {
        CampAddFirstInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetTransferLocationFailed(msg);
    }

}
