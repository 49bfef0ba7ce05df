/*
 * Drives the vehicle model detail screen: loading the model details together with its praise
 * details, liking a comment, following a model and deleting a comment. The detail load is chained.
 * Once the first Retrofit response arrives, a second request for praise details runs through the
 * V2 Retrofit client. The view then gets both bodies in one success call, with the praise part
 * null when that request fails. Liking and following post a JSON body holding one id and pass the
 * postId or isFollow value back to the view on every outcome. Comment deletion uses an HttpService
 * request with a JsonCallBack instead of a stored Retrofit call.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.http.HttpService;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.vehicle.VehicleModeDetailData;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.altalia.vehicle.inter.VehicleModeDetailInter;
import com.google.gson.Gson;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleModeDetailPresenter extends MVPBasePresenter<VehicleModeDetailInter> {

    private Call<CommonResponse<VehicleModeDetailData>> vehicleModeDetailDataCall;
    private Call<CommonResponse<CommentResultData>> commentModeCall;
    private Call<CommonResponse<String>> thumbsVehicleModeCommentCall;
    private Call<CommonResponse<String>> collectVehicleModeCall;
    /**
     * Set only from inside the detail callback, so it stays null until a detail response has
     * arrived.
     */
    private Call<CommonResponse<VehiclePraiseDetailData>> mVehiclePraiseDetailCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Cancels all five stored Retrofit calls after the base class cleanup.
        cancelCall(vehicleModeDetailDataCall);
        cancelCall(commentModeCall);
        cancelCall(thumbsVehicleModeCommentCall);
        cancelCall(collectVehicleModeCall);
        cancelCall(mVehiclePraiseDetailCall);
    }

    /**
     * 获取车型详情数据
     *
     * @param id 车型 id
     */
    public void getVehicleModeDetailData(final String id) {
        vehicleModeDetailDataCall = getRetrofit().create(VehicleDaoInter.class).getVehicleModeDetailData(id);
        vehicleModeDetailDataCall.enqueue(new Callback<CommonResponse<VehicleModeDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleModeDetailData>> call, final Response<CommonResponse<VehicleModeDetailData>> response) {
                // The praise request starts whenever a detail response exists, even if its body is
                // null or unsuccessful. The success handler rejects that case later, so the view
                // sees the failure only after the praise request finishes.
                if (response != null) {
                    // Goes through getV2Retrofit rather than getRetrofit and reuses the model id
                    // captured by the outer method.
                    mVehiclePraiseDetailCall = getV2Retrofit().create(VehicleDaoInter.class).getVehiclePraiseDetail(id);
                    mVehiclePraiseDetailCall.enqueue(new Callback<CommonResponse<VehiclePraiseDetailData>>() {
                        @Override
                        public void onResponse(Call<CommonResponse<VehiclePraiseDetailData>> call, Response<CommonResponse<VehiclePraiseDetailData>> rep) {
                            if (rep != null) {
                                // response is the outer detail response, declared final so this
                                // inner callback can read it; rep is the praise response. The
                                // rep.body() value may itself be null for a non-2xx status.
                                onGetVehicleModeDetailDataSuccess(response.body(), rep.body());
                            } else {
                                onGetVehicleModeDetailDataSuccess(response.body(), null);
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonResponse<VehiclePraiseDetailData>> call, Throwable t) {
                            // A praise failure never fails the screen: the detail body is still
                            // forwarded, with a null praise part.
                            onGetVehicleModeDetailDataSuccess(response.body(), null);
                        }
                    });
                } else {
                    onGetVehicleModeDetailDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleModeDetailData>> call, Throwable t) {
                // Only a detail network failure skips the praise request entirely and reports the
                // throwable's message.
                onGetVehicleModeDetailDataFailed(t.getMessage());
            }
        });
    }

    private void onGetVehicleModeDetailDataSuccess(CommonResponse<VehicleModeDetailData> response, CommonResponse<VehiclePraiseDetailData> rep) {
        VehicleModeDetailInter viewInterface = getViewInterface();
        // A null praise part is allowed; only the detail body and the view decide between success
        // and failure.
        if (viewInterface == null || response == null) {
            onGetVehicleModeDetailDataFailed(null);
            return;
        }
        if (response.isSuccess())
            viewInterface.onGetVehicleModeDetailDataSuccess(response, rep);
        else
            onGetVehicleModeDetailDataFailed(null);
    }

    private void onGetVehicleModeDetailDataFailed(String message) {
        VehicleModeDetailInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetVehicleModeDetailDataFailed(message);
    }

    /**
     * 点赞
     *
     * @param postId 点赞 post id
     */
    public void thumbsModeComment(final String postId) {
        VehicleDaoInter vehicleDaoInter = getRetrofit().create(VehicleDaoInter.class);
        SignalIdRequestBean mRequestBean = new SignalIdRequestBean();
        mRequestBean.setId(postId);
        // The id is wrapped in SignalIdRequestBean and serialised with Gson, so the posted body is
        // a JSON object carrying just that id.
        String jsonStr = new Gson().toJson(mRequestBean);
        // Sent as a raw JSON RequestBody with a UTF-8 charset rather than as form fields.
        thumbsVehicleModeCommentCall = vehicleDaoInter.thumbsVehicleModeComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
        thumbsVehicleModeCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                // postId is handed back on every path so the view can match the result to the
                // comment that was liked.
                if (response != null)
                    onThumbsCommentSuccess(response.body(), postId);
                else
                    onThumbsCommentFailed(null, postId);
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsCommentFailed(t.getMessage(), postId);
            }
        });
    }

    private void onThumbsCommentSuccess(CommonResponse<String> response, String postId) {
        VehicleModeDetailInter viewInterface = getViewInterface();
        // A null body, for example from a non-2xx status, reports failure with a null message; a
        // detached view ends silently in the failure handler.
        if (viewInterface == null || response == null) {
            onThumbsCommentFailed(null, postId);
            return;
        }
        if (response.isSuccess())
            viewInterface.onThumbsCommentSuccess(response, postId);
        else
            onThumbsCommentFailed(null, postId);
    }

    private void onThumbsCommentFailed(String message, String postId) {
        VehicleModeDetailInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onThumbsCommentFailed(message, postId);
    }

    /**
     * 收藏车型
     *
     * @param id 车型 id
     */
    public void collectVehicleMode(final String id, final boolean isFollow) {
        // isFollow is not sent; the request carries only the id. The flag is only passed back to
        // the view on both success and failure, for example so it can tell a follow from an
        // unfollow.
        VehicleDaoInter vehicleDaoInter = getRetrofit().create(VehicleDaoInter.class);
        SignalIdRequestBean mRequestBean = new SignalIdRequestBean();
        mRequestBean.setId(id);
        String jsonStr = new Gson().toJson(mRequestBean);
        collectVehicleModeCall = vehicleDaoInter.collectVehicleMode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
        collectVehicleModeCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null)
                    onCollectVehicleModeSuccess(response.body(), isFollow);
                else
                    onCollectVehicleModeFailed(null, isFollow);
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onCollectVehicleModeFailed(t.getMessage(), isFollow);
            }
        });
    }

    private void onCollectVehicleModeSuccess(CommonResponse<String> response, boolean isFollow) {
        VehicleModeDetailInter viewInterface = getViewInterface();
        if (viewInterface == null || response == null) {
            // Routes a missing view or body to the failure handler with the same isFollow flag,
            // which does nothing once the view is gone.
            onCollectVehicleModeFailed(null, isFollow);
            return;
        }
        if (response.isSuccess())
            viewInterface.onCollectVehicleModeSuccess(response, isFollow);
        else
            onCollectVehicleModeFailed(null, isFollow);
    }

    private void onCollectVehicleModeFailed(String message, boolean isFollow) {
        VehicleModeDetailInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onCollectVehicleModeFailed(message, isFollow);
    }


    /**
     * 删除评论
     *
     * @param id 评论id
     */
    public void deleteDiscuss(final String id) {
        // The request is not kept in a field, so cancelRequest does not reach it.
        new HttpService().deleteDiscussRV(id).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData s) {
                // Casts the view to VehicleModeDetailActivity, so this method needs that activity
                // as the attached view; any other implementation of the interface would raise
                // ClassCastException.
                if (getViewInterface() != null)
                    ((VehicleModeDetailActivity) getViewInterface()).deleteDiscussSuccess(id);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<HttpData> response) {
                // The base JsonCallBack error handling runs first. Then only the loading view is
                // hidden, and the view is not told that the deletion failed.
                super.onError(response);
                if (getViewInterface() != null)
                    ((VehicleModeDetailActivity) getViewInterface()).hideLoadingView();
            }
        });
    }
}
