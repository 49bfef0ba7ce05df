/*
 * Loads the detail page of a vehicle series, posts comments on the series and likes single
 * comments, reporting each outcome to the attached view. Every public method enqueues one
 * asynchronous Retrofit call and stores it in its own field, which cancelRequest later cancels.
 * Replies go through a private success handler that forwards only bodies whose isSuccess() is
 * true; every other case reaches a failure handler that does nothing when no view is attached. The
 * comment and like requests serialize their beans with Gson into UTF-8 JSON bodies. The comment
 * success path is the only one here that also shows a toast itself.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.vehicle.VehicleSeriesDetailData;
import com.altalia.vehicle.inter.VehicleSeriesDetailInter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VehicleSeriesDetailPresenter extends MVPBasePresenter<VehicleSeriesDetailInter> {

    /**
     * Each field keeps only the latest call of its kind, because a repeated request overwrites it.
     */
    private Call<CommonResponse<VehicleSeriesDetailData>> vehicleSeriesDetailDataCall;
    private Call<CommonResponse<CommentResultData>> commentSeriesCall;
    private Call<CommonResponse<String>> thumbsCommentCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(vehicleSeriesDetailDataCall);
        cancelCall(commentSeriesCall);
        cancelCall(thumbsCommentCall);
    }

    /**
     * seriesId is passed to the service unchanged. The result reaches the view without any extra
     * context.
     */
    public void getSeriesDetailData(String seriesId) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        vehicleSeriesDetailDataCall = vehicleDaoInter.getVehicleSeriesDetailData(seriesId);
        vehicleSeriesDetailDataCall.enqueue(new Callback<CommonResponse<VehicleSeriesDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleSeriesDetailData>> call
                    , Response<CommonResponse<VehicleSeriesDetailData>> response) {
                if (response != null) {
                    // A non-2xx status leaves the body null, and the success handler then reports
                    // a failure with a null message.
                    onGetSeriesDetailDataSuccess(response.body());
                } else {
                    onGetSeriesDetailDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleSeriesDetailData>> call, Throwable t) {
                onGetSeriesDetailDataFailed(t.getMessage());
            }
        });
    }

    private void onGetSeriesDetailDataSuccess(CommonResponse<VehicleSeriesDetailData> response) {
        VehicleSeriesDetailInter vehicleSeriesDetailInter = getViewInterface();
        // A missing view and a missing body both go to the failure handler, which stops silently
        // when the view is null.
        if (vehicleSeriesDetailInter == null || response == null) {
            onGetSeriesDetailDataFailed(null);
            return;
        }
        if (response.isSuccess()) {
            vehicleSeriesDetailInter.onGetSeriesDetailDataSuccess(response);
        } else {
            onGetSeriesDetailDataFailed(null);
        }
    }

    private void onGetSeriesDetailDataFailed(String msg) {
        VehicleSeriesDetailInter vehicleSeriesDetailInter = getViewInterface();
        if (vehicleSeriesDetailInter == null) {
            return;
        }
        vehicleSeriesDetailInter.onGetSeriesDetailDataFailed(msg);
    }

    /**
     * The caller's bean is serialized as it is; no field is checked or filled in here before it is
     * sent.
     */
    public void commentVehicleSeries(SubmitCommentRequestBean commentRequestBean) {
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        Gson gson = new Gson();
        String ss = gson.toJson(commentRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ss);
        commentSeriesCall = vehicleDaoInter.commentSeries(requestBody);
        commentSeriesCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call
                    , Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    onCommentVehicleSeriesSuccess(response.body());
                } else {
                    onCommentVehicleSeriesFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                onCommentVehicleSeriesFailed(t.getMessage());
            }
        });
    }

    private void onCommentVehicleSeriesSuccess(CommonResponse<CommentResultData> response) {
        VehicleSeriesDetailInter vehicleSeriesDetailInter = getViewInterface();
        if (vehicleSeriesDetailInter == null || response == null) {
            onCommentVehicleSeriesFailed(null);
            return;
        }
        if (response.isSuccess()) {
            // A centered toast with the server's msg appears only when getEnergy_toast() is null.
            // When that value is set, no toast is raised here, and the view's success method is
            // still called in both cases.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            vehicleSeriesDetailInter.onCommentVehicleSeriesSuccess(response);
        } else {
            // The server flagged failure, so the view receives a null message rather than the
            // server's msg.
            onCommentVehicleSeriesFailed(null);
        }
    }

    private void onCommentVehicleSeriesFailed(String errorMsg) {
        VehicleSeriesDetailInter vehicleSeriesDetailInter = getViewInterface();
        if (vehicleSeriesDetailInter == null) {
            return;
        }
        vehicleSeriesDetailInter.onCommentVehicleSeriesFailed(errorMsg);
    }


    /**
     * 评论点赞
     */

    public void thumbsComment(final String commentId) {
        // commentId is declared final because the anonymous callback captures it. It is echoed to
        // both view methods so the view can find the comment the like was meant for.
        Retrofit retrofit = getRetrofit();
        VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(commentId);
        Gson gson = new Gson();
        String ss = gson.toJson(requestBean);
        // The comment id is wrapped in the shared single-id bean and posted as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ss);
        thumbsCommentCall = vehicleDaoInter.thumbsSeriesComment(requestBody);
        thumbsCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsCommentSuccess(response.body(), commentId);
                } else {
                    onThumbsCommentFailed(null, commentId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsCommentFailed(t.getMessage(), commentId);
            }
        });
    }

    private void onThumbsCommentSuccess(CommonResponse<String> response, String commentId) {
        VehicleSeriesDetailInter vehicleSeriesDetailInter = getViewInterface();
        if (vehicleSeriesDetailInter == null || response == null) {
            // Every failure path, including this one, passes the same commentId, so the view
            // always learns which like failed.
            onThumbsCommentFailed(null, commentId);
            return;
        }
        if (response.isSuccess()) {
            vehicleSeriesDetailInter.onThumbsCommentSuccess(response, commentId);
        } else {
            onThumbsCommentFailed(null, commentId);
        }
    }

    /**
     * Unlike the other failure handlers in this class, this one also carries the commentId along
     * with the message.
     */
    private void onThumbsCommentFailed(String errorMsg, String commentId) {
        VehicleSeriesDetailInter vehicleSeriesDetailInter = getViewInterface();
        if (vehicleSeriesDetailInter == null) {
            return;
        }
        vehicleSeriesDetailInter.onThumbsCommentFailed(errorMsg, commentId);
    }


}
