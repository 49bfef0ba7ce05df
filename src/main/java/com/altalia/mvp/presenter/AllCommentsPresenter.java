/*
 * Loads comments, submits a comment and thumbs-up a comment for a vehicle series or a vehicle
 * model, and deletes a comment, reporting each outcome to an AllCommentsInter view. Each Retrofit
 * request picks the series or the model endpoint from showType, stores its Call in a field so
 * cancelRequest can reach it, and enqueues it. The callback passes the body to a private success
 * handler, which forwards it only when a view is attached, the body is non-null and isSuccess
 * holds; otherwise it falls to the matching failure handler, which drops the result when no view
 * is attached. Deletion goes through HttpService instead and calls AllCommentsActivity directly.
 */
package com.altalia.mvp.presenter;

import com.altalia.activity.AllCommentsActivity;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.http.HttpService;
import com.altalia.mvp.inter.AllCommentsInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.vehicle.VehicleCommentData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllCommentsPresenter extends MVPBasePresenter<AllCommentsInter> {

    /**
     * Latest comment-list call; each getComments overwrites it, so cancelRequest reaches only the
     * most recent one.
     */
    private Call<CommonResponse<VehicleCommentData>> mCommentDataCall;

    /**
     * Latest submit-comment call, replaced by each submitComment, whichever endpoint it targets.
     */
    private Call<CommonResponse<CommentResultData>> commonResponseCall;

    /**
     * Latest thumbs-up call, holding either the series or the model endpoint's call.
     */
    private Call<CommonResponse<String>> thumbsModeCommentCall;

    /**
     * Extends the base teardown by passing each of the three stored Retrofit calls to cancelCall.
     * The delete request from deleteDiscuss is never stored, so it is not among them.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCommentDataCall);
        cancelCall(commonResponseCall);
        cancelCall(thumbsModeCommentCall);
    }

    /**
     * @param showType         0车系 1车型
     */
    public void getComments(PagerRequestBean pagerRequestBean, int showType) {
        Retrofit retrofit = getRetrofit();
        // The request is built only for the two known show types: model type uses the model
        // endpoint, and series type uses the series endpoint.
        if (showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_SERIES_TYPE || showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_MODE_TYPE) {
            VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
            HashMap<String, Object> params = new HashMap<>();
            // Collects id and page from the pager bean into the parameter map that is handed to
            // the endpoint.
            StringUtils.buildMapKeyObjValue(params, "id", pagerRequestBean.getId());
            StringUtils.buildMapKeyObjValue(params, "page", pagerRequestBean.getPage());
            if (showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_MODE_TYPE) {
                mCommentDataCall = vehicleDaoInter.getVehicleModeCommentData(params);
            } else {
                mCommentDataCall = vehicleDaoInter.getVehicleSeriesCommentData(params);
            }
        }

        // Stops here when no call has been stored yet, so enqueue is never invoked on null.
        if (mCommentDataCall == null) {
            return;
        }

        mCommentDataCall.enqueue(new Callback<CommonResponse<VehicleCommentData>>() {
            @Override
            public void onResponse(Call<CommonResponse<VehicleCommentData>> call, Response<CommonResponse<VehicleCommentData>> response) {
                // Retrofit gives a null body for HTTP error statuses. That null still reaches
                // onGetCommentsDataSuccess, which sends it to the failure path.
                if (response != null) {
                    onGetCommentsDataSuccess(response.body());
                } else {
                    onGetCommentsDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<VehicleCommentData>> call, Throwable t) {
                // Network and conversion errors reach the view as the throwable's message, which
                // can itself be null.
                onGetCommentsDataFailed(t.getMessage());
            }
        });
    }

    /**
     * A missing view also goes through onGetCommentsDataFailed, which then returns without effect.
     * A body whose isSuccess is false reaches the view with a null message rather than the
     * server's text.
     */
    private void onGetCommentsDataSuccess(CommonResponse<VehicleCommentData> response) {
        AllCommentsInter allCommentsInter = getViewInterface();
        if (allCommentsInter == null || response == null) {
            onGetCommentsDataFailed(null);
            return;
        }

        if (response.isSuccess()) {
            allCommentsInter.onGetCommentsDataSuccess(response);
        } else {
            onGetCommentsDataFailed(null);
        }
    }

    /**
     * Single exit for comment-list errors; msg is non-null only when it comes from onFailure.
     */
    private void onGetCommentsDataFailed(String msg) {
        AllCommentsInter allCommentsInter = getViewInterface();
        if (allCommentsInter == null) {
            return;
        }

        allCommentsInter.onGetCommentsDataFailed(msg);
    }

    public void submitComment(SubmitCommentRequestBean submitCommentRequestBean, int showType) {
        Retrofit retrofit = getRetrofit();
        // The whole bean is serialized with Gson into one UTF-8 JSON body, which is used by
        // whichever endpoint is chosen.
        String json = new Gson().toJson(submitCommentRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_SERIES_TYPE || showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_MODE_TYPE) {
            VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
            if (showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_MODE_TYPE) {
                // Model type posts to commentMode, and series type posts to commentSeries.
                commonResponseCall = vehicleDaoInter.commentMode(requestBody);
            } else {
                commonResponseCall = vehicleDaoInter.commentSeries(requestBody);
            }

        }

        if (commonResponseCall == null) {
            return;
        }

        commonResponseCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call, Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    onCommentsSuccess(response.body());
                } else {
                    onCommentsFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                onCommentsFailed(t.getMessage());
            }
        });
    }

    private void onCommentsSuccess(CommonResponse<CommentResultData> response) {
        AllCommentsInter allCommentsInter = getViewInterface();
        // Same gate as the comment-list handler: a missing view, a null body or a failed isSuccess
        // all end in onCommentsFailed(null).
        if (allCommentsInter == null || response == null) {
            onCommentsFailed(null);
            return;
        }

        if (response.isSuccess()) {
            // The server message is toasted centered only when getEnergy_toast is null. When it is
            // set, no toast is shown here, but the view still receives the full response.
            if (response.getEnergy_toast() == null){
                FToastUtils.toastCenter(response.getMsg());
            }

            allCommentsInter.onCommentsSuccess(response);
        } else {
            onCommentsFailed(null);
        }
    }

    private void onCommentsFailed(String msg) {
        AllCommentsInter allCommentsInter = getViewInterface();
        if (allCommentsInter == null) {
            return;
        }
        allCommentsInter.onCommentsFailed(msg);
    }

    /**
     * postId is final so the enqueued callback can pass it back to the view alongside a successful
     * result.
     */
    public void thumbsUpComment(final String postId, int showType) {
        Retrofit retrofit = getRetrofit();
        if (showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_SERIES_TYPE || showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_MODE_TYPE) {
            VehicleDaoInter vehicleDaoInter = retrofit.create(VehicleDaoInter.class);
            // Wraps postId in a SignalIdRequestBean and serializes it with Gson as the JSON body
            // for either endpoint.
            SignalIdRequestBean requestBean = new SignalIdRequestBean();
            requestBean.setId(postId);
            String json = new Gson().toJson(requestBean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            if (showType == AllCommentsActivity.ALL_COMMENT_VEHICLE_MODE_TYPE) {
                thumbsModeCommentCall = vehicleDaoInter.thumbsVehicleModeComment(requestBody);
            } else {
                thumbsModeCommentCall = vehicleDaoInter.thumbsSeriesComment(requestBody);
            }
        }

        if (thumbsModeCommentCall == null) {
            return;
        }

        thumbsModeCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpCommentSuccess(response.body(), postId);
                } else {
                    onThumbsUpCommentFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpCommentFailed(t.getMessage());
            }
        });
    }

    /**
     * postId reaches the view only on success. The failure callback carries just a message, so it
     * does not say which comment was involved.
     */
    private void onThumbsUpCommentSuccess(CommonResponse<String> response, String postId) {
        AllCommentsInter allCommentsInter = getViewInterface();
        if (allCommentsInter == null || response == null) {
            onThumbsUpCommentFailed(null);
            return;
        }

        if (response.isSuccess()) {
            allCommentsInter.onThumbsUpCommentSuccess(response, postId);
        } else {
            onThumbsUpCommentFailed(null);
        }
    }

    private void onThumbsUpCommentFailed(String msg) {
        AllCommentsInter allCommentsInter = getViewInterface();
        if (allCommentsInter == null) {
            return;
        }

        allCommentsInter.onThumbsUpCommentFailed(msg);
    }

    /**
     * Sends the delete through HttpService with an OkGo JsonCallBack rather than Retrofit. The
     * request is never stored in a field, so cancelRequest does not cancel it. The final id is
     * captured so the success callback can report which comment was removed.
     */
    public void deleteDiscuss(final String id) {
        new HttpService()
                .deleteDiscuss(id)
                .execute(new JsonCallBack<HttpData>() {
                    // The view is cast to AllCommentsActivity, so the view, when still attached,
                    // must be that activity when this callback runs.
                    @Override
                    protected void onNext(HttpData result) {
                        // onNext returns early once the view has detached; otherwise it hands the
                        // id straight to the activity without reading the HttpData result.
                        if (getViewInterface() == null) {
                            return;
                        }
                        ((AllCommentsActivity) getViewInterface()).deleteDiscussSuccess(id);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<HttpData> response) {
                        // Runs the base JsonCallBack error handling first, then tells the activity
                        // only if one is still attached.
                        super.onError(response);
                        if (getViewInterface() == null) {
                            return;
                        }
                        ((AllCommentsActivity) getViewInterface()).deleteDiscussFailed();
                    }
                });
    }
}
