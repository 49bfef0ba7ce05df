/*
 * Loads dealer and vehicle-series data for a price enquiry, and submits a consult-price or see-car
 * request, for a VehicleConsultPriceInter view. Both public methods create a VehicleDaoInter from
 * the shared Retrofit, keep the Call in a field that cancelRequest cancels, and enqueue it. The
 * callbacks forward a body that reports isSuccess to the view's success method and route every
 * other outcome to its failure method. Nothing reaches the view once getViewInterface returns
 * null.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.ConsultOrSeeCarRequestBean;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleEnquiryData;
import com.altalia.vehicle.inter.VehicleConsultPriceInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleConsultPricePresenter extends MVPBasePresenter<VehicleConsultPriceInter> {

    private Call<CommonResponse<VehicleEnquiryData>> dealerAndSeriesDataCall;
    private Call<CommonResponse<Boolean>> commonResponseCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(dealerAndSeriesDataCall);
        cancelCall(commonResponseCall);
    }

    /**
     * 请求经销商及车系信息
     */
    public void getDealerAndSeriesData(String objId) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter inter = retrofit.create(VehicleDaoInter.class);
        // objId is passed straight to the service method; the presenter does not check it for null
        // or empty.
        dealerAndSeriesDataCall = inter.getDealerAndSeriesData(objId);
        dealerAndSeriesDataCall.enqueue(new Callback<CommonResponse<VehicleEnquiryData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleEnquiryData>> call, Response<CommonResponse<VehicleEnquiryData>> response) {
                if (response != null) {
                    // For a non-2xx status Retrofit gives a null body, which
                    // onGetDealerAndSeriesDataSuccess reports as a failure with no message.
                    onGetDealerAndSeriesDataSuccess(response.body());
                } else {
                    onGetDealerAndSeriesDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleEnquiryData>> call, Throwable t) {
                onGetDealerAndSeriesDataFailed(t.getMessage());
            }
        });
    }

    private void onGetDealerAndSeriesDataSuccess(CommonResponse<VehicleEnquiryData> response) {
        VehicleConsultPriceInter viewInterface = getViewInterface();
        // A null body and an isSuccess of false both end in the failure callback with a null
        // message; with no view the failure handler returns without doing anything.
        if (viewInterface == null || response == null) {
            onGetDealerAndSeriesDataFailed(null);
        } else if (response.isSuccess()) {
            viewInterface.onGetDealerAndSeriesDataSuccess(response);
        } else {
            onGetDealerAndSeriesDataFailed(null);
        }
    }

    private void onGetDealerAndSeriesDataFailed(String s) {
        VehicleConsultPriceInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetDealerAndSeriesDataFailed(s);
    }



    public void consultOrSeeCar(ConsultOrSeeCarRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter inter = retrofit.create(VehicleDaoInter.class);
        // The request bean is serialized by Gson and sent as a JSON body with content type
        // application/json; charset=utf-8, so by default the field names of
        // ConsultOrSeeCarRequestBean become the JSON keys.
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        commonResponseCall = inter.consultPriceOrSeeCar(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

        commonResponseCall.enqueue(new Callback<CommonResponse<Boolean>>() {
            @Override
            public void onResponse(Call<CommonResponse<Boolean>> call, Response<CommonResponse<Boolean>> response) {
                if (response != null) {
                    onConsultOrSeeCarSuccess(response.body());
                } else {
                    onConsultOrSeeCarFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Boolean>> call, Throwable t) {
                // A transport error passes its message, which can be null, while every other
                // failure here passes null.
                onConsultOrSeeCarFailed(t.getMessage());
            }
        });
    }

    private void onConsultOrSeeCarSuccess(CommonResponse<Boolean> response) {
        VehicleConsultPriceInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response != null && response.isSuccess()){
            viewInterface.onConsultOrSeeCarSuccess(response);
        }else{
            onConsultOrSeeCarFailed(null);
        }
    }

    private void onConsultOrSeeCarFailed(String s) {
        VehicleConsultPriceInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onConsultOrSeeCarFailed(s);
    }
}
