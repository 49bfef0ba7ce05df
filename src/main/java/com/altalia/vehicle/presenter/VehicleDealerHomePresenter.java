/*
 * Backs a dealer home screen for a VehicleDealerHomeInter view with three requests: dealer details
 * by id, a thumbs-up on an item, and collecting a dealer. Each public method builds its request,
 * keeps the Call in a field that cancelRequest cancels, and enqueues it. The callback goes to a
 * private success handler that needs a non-null body reporting isSuccess, and otherwise to a
 * failure handler. Every handler fetches the view first and skips the view call when it is null.
 * The thumbs-up and collect paths carry the caller's index or flag through to the view unchanged.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.VehicleDealerDetailData;
import com.altalia.vehicle.inter.VehicleDealerHomeInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleDealerHomePresenter extends MVPBasePresenter<VehicleDealerHomeInter> {

    private Call<CommonResponse<VehicleDealerDetailData>> dealerInfoDataCall;
    /**
     * Shared by both thumbs-up endpoints, so only the latest thumbs-up call of either kind is held
     * for cancellation.
     */
    private Call<CommonResponse<String>> thumbUpArticleCall;
    private Call<CommonResponse<String>> commonResponseCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(dealerInfoDataCall);
        cancelCall(thumbUpArticleCall);
        cancelCall(commonResponseCall);
    }

    public void getVehicleDealerInfo(String id) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter inter = retrofit.create(VehicleDaoInter.class);
        dealerInfoDataCall = inter.getDealerInfoData(id);
        dealerInfoDataCall.enqueue(new Callback<CommonResponse<VehicleDealerDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleDealerDetailData>> call, Response<CommonResponse<VehicleDealerDetailData>> response) {
                if (response != null) {
                    // A non-2xx status gives a null body from Retrofit, which the success handler
                    // turns into a failure with a null message.
                    onGetVehicleDealerInfoSuccess(response.body());
                } else {
                    onGetVehicleDealerInfoFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleDealerDetailData>> call, Throwable t) {
                onGetVehicleDealerInfoFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleDealerInfoSuccess(CommonResponse<VehicleDealerDetailData> response) {
        VehicleDealerHomeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (response != null && response.isSuccess()) {
            viewInterface.onGetVehicleDealerInfoSuccess(response);
        } else {
            onGetVehicleDealerInfoFailed(null);
        }
    }

    private void onGetVehicleDealerInfoFailed(String message) {
        VehicleDealerHomeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetVehicleDealerInfoFailed(message);
    }

    public void thumbsUpArticle(ThumbsUpData thumbsUpData, int moveCurrentIndex) {
        ThumbsUpRequestBean bean = new ThumbsUpRequestBean();
        // The same id lands in a different bean field depending on the kind of item: with
        // isArticle true it is set as id, otherwise as article_id, and the two cases also go to
        // different endpoints below. thumbsUpData must not be null.
        if (thumbsUpData.isArticle) {
            bean.setId(thumbsUpData.id);
        } else {
            bean.setArticle_id(thumbsUpData.id);
        }

        Retrofit retrofit = getRetrofit();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Both branches assign thumbUpArticleCall, so the single enqueue below serves either
        // endpoint and the same result handlers apply.
        if (thumbsUpData.isArticle) {
            ArticleDaoInter inter = retrofit.create(ArticleDaoInter.class);
            thumbUpArticleCall = inter.thumbUpArticle(body);
        } else {
            DynamicsDaoInter inter = retrofit.create(DynamicsDaoInter.class);
            thumbUpArticleCall = inter.thumbsUpHomeInfo(body);
        }
        thumbUpArticleCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    // moveCurrentIndex is not sent to the server; it only travels back to the view
                    // with the result or the error.
                    onThumbsUpResult(response.body(), moveCurrentIndex);
                } else {
                    onThumbsUpError(null, moveCurrentIndex);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(t.getMessage(), moveCurrentIndex);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> commonResponse, int moveCurrentIndex) {
        VehicleDealerHomeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }

        if (commonResponse != null && commonResponse.isSuccess()) {
            // On success the presenter itself shows the server's msg as a centred toast, but only
            // when getEnergy_toast() is null; either way the view is then told of the result.
            if (commonResponse.getEnergy_toast() == null) {
                FToastUtils.toastCenter(commonResponse.getMsg());
            }
            viewInterface.onThumbsUpResult(commonResponse, moveCurrentIndex);
        } else {
            // A null body or an isSuccess of false is reported as an error with a null message.
            onThumbsUpError(null, moveCurrentIndex);
        }
    }

    private void onThumbsUpError(String message, int moveCurrentIndex) {
        VehicleDealerHomeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onThumbsUpError(message, moveCurrentIndex);
    }

    public void collectDealer(String id, final boolean isCollect) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter inter = retrofit.create(VehicleDaoInter.class);
        Gson gson = new Gson();
        // Only the dealer id is sent, wrapped in a SignalIdRequestBean as JSON; isCollect is not
        // part of the request and is only passed back to the view on every outcome.
        SignalIdRequestBean bean = new SignalIdRequestBean();
        bean.setId(id);
        String s = gson.toJson(bean);
        commonResponseCall = inter.collectDealer(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s));

        commonResponseCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onCollectDealerSuccess(response.body(), isCollect);
                } else {
                    onCollectDealerFailed(null, isCollect);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onCollectDealerFailed(t.getMessage(), isCollect);
            }
        });

    }

    private void onCollectDealerSuccess(CommonResponse<String> response, boolean isCollect) {
        VehicleDealerHomeInter viewInterface = getViewInterface();
        // With no view the failure handler also returns early, so this combined null check only
        // produces a callback when the view exists and the body is null.
        if (viewInterface == null || response == null){
            onCollectDealerFailed(null, isCollect);
        } else if (response.isSuccess()){
            viewInterface.onCollectDealerSuccess(response, isCollect);
        } else {
            onCollectDealerFailed(null, isCollect);
        }
    }

    private void onCollectDealerFailed(String message, boolean isCollect) {
        VehicleDealerHomeInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onCollectDealerFailed(message, isCollect);
    }

}
