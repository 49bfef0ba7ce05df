/*
 * Fetches payment information for a used-car listing and the used-car price data, passing each
 * result to the attached pay view. getPayInfo picks one of two service endpoints by isRefreshPay
 * and sends id and pay_type as a UTF-8 JSON body. pay_type travels in the callback and is returned
 * to the view on both success and failure. Both requests store their Call in a field that
 * cancelRequest cancels. Each reply must have a view, a body and isSuccess before the view's
 * success method runs; otherwise it goes to the matching failure handler.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.PayInfoRequestBean;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.PayInfoData;
import com.altalia.response.usedcar.UsedCarPriceData;
import com.altalia.usedcar.inter.UsedCarPayInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarPayPresenter extends MVPBasePresenter<UsedCarPayInter> {

    /**
     * Holds whichever pay-info endpoint was called last; both endpoints return the same type, so
     * they share this one field.
     */
    private Call<CommonResponse<PayInfoData>> payInfoDataCall;
    private Call<CommonResponse<UsedCarPriceData>> usedCarPriceCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();

        cancelCall(payInfoDataCall);
        cancelCall(usedCarPriceCall);
    }

    public void getPayInfo(String id, final String pay_type, boolean isRefreshPay) {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);

        PayInfoRequestBean requestBean = new PayInfoRequestBean();
        requestBean.setId(id);
        requestBean.setPay_type(pay_type);

        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), json);

        // True selects getRefreshPayInfoData and false selects getPublishPayInfoData. The body and
        // the callback handling are the same either way.
        if (isRefreshPay) {
            payInfoDataCall = inter.getRefreshPayInfoData(requestBody);
        } else {
            payInfoDataCall = inter.getPublishPayInfoData(requestBody);
        }

        payInfoDataCall.enqueue(new Callback<CommonResponse<PayInfoData>>() {
            @Override
            public void onResponse(Call<CommonResponse<PayInfoData>> call, Response<CommonResponse<PayInfoData>> response) {
                if (response != null) {
                    // The response does not carry pay_type back; the captured value tells the view
                    // which pay type was requested.
                    onGetPayInfoDataSuccess(response.body(), pay_type);
                } else {
                    onGetPayInfoDataFailed(null, pay_type);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<PayInfoData>> call, Throwable t) {
                onGetPayInfoDataFailed(t.getMessage(), pay_type);
            }
        });
    }

    private void onGetPayInfoDataSuccess(CommonResponse<PayInfoData> response, String pay_type) {
        UsedCarPayInter usedCarPayInter = getViewInterface();
        // The body is checked before the view, but the result is the same: either one missing
        // leads to the failure handler with a null message.
        if (response == null || usedCarPayInter == null) {
            onGetPayInfoDataFailed(null, pay_type);
            return;
        }

        if (response.isSuccess()) {
            usedCarPayInter.onGetPayInfoDataSuccess(response, pay_type);
        } else {
            onGetPayInfoDataFailed(null, pay_type);
        }
    }

    private void onGetPayInfoDataFailed(String message, String pay_type) {
        UsedCarPayInter usedCarPayInter = getViewInterface();
        if (usedCarPayInter != null) {
            usedCarPayInter.onGetPayInfoDataFailed(message, pay_type);
        }
    }

    /**
     * Same price request as the publish screen's getUsedCarPrice, but it reports to
     * UsedCarPayInter.
     */
    public void getUsedCarPrice() {
        UsedCarDaoInter inter = getRetrofit().create(UsedCarDaoInter.class);
        usedCarPriceCall = inter.getUsedCarPrice();
        usedCarPriceCall.enqueue(new Callback<CommonResponse<UsedCarPriceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarPriceData>> call, Response<CommonResponse<UsedCarPriceData>> response) {
                if (response != null) {
                    onGetUsedCarPriceSuccess(response.body());
                } else {
                    onGetUsedCarPriceFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarPriceData>> call, Throwable t) {
                onGetUsedCarPriceFailed(t.getMessage());
            }
        });
    }

    private void onGetUsedCarPriceSuccess(CommonResponse<UsedCarPriceData> response) {
        UsedCarPayInter usedCarPayInter = getViewInterface();
        if (usedCarPayInter == null || response == null) {
            onGetUsedCarPriceFailed(null);
            return;
        }

        if (response.isSuccess()) {
            usedCarPayInter.onGetUsedCarPriceSuccess(response);
        } else {
            // A rejected envelope reports a null message rather than the server's text.
            onGetUsedCarPriceFailed(null);
        }
    }

    private void onGetUsedCarPriceFailed(String message) {
        UsedCarPayInter usedCarPayInter = getViewInterface();
        if (usedCarPayInter != null) {
            usedCarPayInter.onGetUsedCarPriceFailed(message);
        }
    }
}
