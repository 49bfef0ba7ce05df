/*
 * Drives the car detail screen: it loads a car's detail data, submits comments, likes comments,
 * collects a car, reports a consult and deletes a comment, handing results to the attached view.
 * Retrofit requests go through UsedCarDaoInter. Those that carry a body serialize a request bean
 * with Gson into a JSON RequestBody. Each Retrofit outcome that is reported passes a private
 * success handler, which forwards only a present body with isSuccess true and turns everything
 * else into a failure. Comment deletion instead uses HttpService with a JsonCallBack and calls
 * methods on UsedCarModeDetailActivity directly.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.http.HttpService;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.bean.UsedCarCollectRequestBean;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.usedcar.UsedCarModeData;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;
import com.altalia.usedcar.inter.UsedCarModeDetailInter;
import com.google.gson.Gson;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarModeDetailPresenter extends MVPBasePresenter<UsedCarModeDetailInter> {

    /**
     * Each Call field holds the most recent request of its kind so cancelRequest can reach it. A
     * new request overwrites the previous reference.
     */
    private Call<CommonResponse<UsedCarModeData>> usedCarDetailDataCall;
    private Call<CommonResponse<CommentResultData>> commonResponseCall;
    private Call<CommonResponse<String>> thumbUpCommentCall;
    private Call<CommonResponse<Integer>> collectUsedCarCall;
    private Call<CommonResponse<Integer>> delUsedCarCall;
    private Call<CommonResponse<String>> reportUsedCarConsultCall;

    /**
     * The base cleanup runs first. A cancelled Retrofit call still reaches onFailure, so the
     * failure handlers below fire if a view remains attached.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(usedCarDetailDataCall);
        cancelCall(commonResponseCall);
        cancelCall(thumbUpCommentCall);
        cancelCall(collectUsedCarCall);
        cancelCall(reportUsedCarConsultCall);
    }

    /**
     * 二手车详情进入转述
     */
    public void usedCityCarConsult(final String id) {
        reportUsedCarConsultCall = getRetrofit().create(UsedCarDaoInter.class).reportUsedCarConsult(id);
        reportUsedCarConsultCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取二手车详细信息
     */
    public void getUsedCarDetailData(final String id) {
        usedCarDetailDataCall = getRetrofit().create(UsedCarDaoInter.class).getUsedCarDetailData(id);
        usedCarDetailDataCall.enqueue(new Callback<CommonResponse<UsedCarModeData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarModeData>> call, Response<CommonResponse<UsedCarModeData>> response) {
                // A non-2xx status gives a null body, which the success handler turns into a
                // failure with no message.
                if (response != null) {
                    onGetUsedCarDetailDataSuccess(response.body());
                } else {
                    onGetUsedCarDetailDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarModeData>> call, Throwable t) {
                // The view receives the throwable's message, which may be null.
                onGetUsedCarDetailDataFailed(t.getMessage());
            }
        });
    }

    /**
     * With no view, nothing is reported at all. No body or an unsuccessful body is reported as a
     * failure with no message.
     */
    private void onGetUsedCarDetailDataSuccess(CommonResponse<UsedCarModeData> response) {
        UsedCarModeDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response != null && response.isSuccess()) {
            inter.onGetUsedCarDetailDataSuccess(response);
        } else {
            onGetUsedCarDetailDataFailed(null);
        }
    }

    private void onGetUsedCarDetailDataFailed(String msg) {
        UsedCarModeDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetUsedCarDetailDataFailed(msg);
    }

    /**
     * 提交评论
     */
    public void submitComment(SubmitCommentRequestBean requestBean) {
        UsedCarDaoInter usedCarDaoInter = getRetrofit().create(UsedCarDaoInter.class);
        // Gson by default omits null fields, so only the bean's non-null fields become part of the
        // JSON body.
        String json = new Gson().toJson(requestBean);
        // The string is sent as JSON, and RequestBody.create encodes it in the UTF-8 charset named
        // by the MediaType.
        commonResponseCall = usedCarDaoInter.submitComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        commonResponseCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call, Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    onSubmitCommentSuccess(response.body());
                } else {
                    onSubmitCommentFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                onSubmitCommentFailed(t.getMessage());
            }
        });
    }

    private void onSubmitCommentSuccess(CommonResponse<CommentResultData> response) {
        UsedCarModeDetailInter inter = getViewInterface();
        // A missing view also routes through onSubmitCommentFailed, which returns at once because
        // the view is still null, so nothing is reported.
        if (response == null || inter == null) {
            onSubmitCommentFailed(null);
            return;
        }
        if (response.isSuccess()) {
            // The server's msg is shown as a toast only when getEnergy_toast is null. When it is
            // set, no toast is shown here and that value reaches the view inside the response.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            inter.onSubmitCommentSuccess(response);
        } else {
            // An unsuccessful body's own msg is dropped, and the view gets a null message.
            onSubmitCommentFailed(null);
        }
    }

    private void onSubmitCommentFailed(String msg) {
        UsedCarModeDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onSubmitCommentFailed(msg);
    }

    /**
     * 对评论点赞
     */
    public void thumbUpComment(final String id) {
        UsedCarDaoInter usedCarDaoInter = getRetrofit().create(UsedCarDaoInter.class);
        Gson gson = new Gson();
        // Only the id is set on the bean before Gson serializes it into the JSON body.
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(id);
        String json = gson.toJson(requestBean);
        thumbUpCommentCall = usedCarDaoInter.thumbUpComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        thumbUpCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    // The id captured from the outer call is passed along, so both outcomes tell
                    // the view which comment the result concerns.
                    onThumbUpCommentSuccess(response.body(), id);
                } else {
                    onThumbUpCommentFiled(null, id);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbUpCommentFiled(t.getMessage(), id);
            }
        });
    }

    /**
     * The msg parameter holds the comment id from thumbUpComment and is handed on unchanged as the
     * view's second argument on either path.
     */
    private void onThumbUpCommentSuccess(CommonResponse<String> response, String msg) {
        UsedCarModeDetailInter inter = getViewInterface();
        // A null body, as with a non-2xx status, becomes a failure with a null message but still
        // carries the id.
        if (response == null || inter == null) {
            onThumbUpCommentFiled(null, msg);
            return;
        }

        if (response.isSuccess()) {
            // Only isSuccess is checked; the String payload is not read here.
            inter.onThumbUpCommentSuccess(response, msg);
        } else {
            onThumbUpCommentFiled(null, msg);
        }
    }

    /**
     * The arguments are the error message, which may be null, and the comment id, in that order.
     */
    private void onThumbUpCommentFiled(String msg, String id) {
        UsedCarModeDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbUpCommentFiled(msg, id);
    }

    /**
     * 收藏车辆信息
     */
    public void collectUsedCar(String id) {
        UsedCarDaoInter usedCarDaoInter = getRetrofit().create(UsedCarDaoInter.class);
        // The car id is set on a UsedCarCollectRequestBean, which Gson serializes and which is
        // sent as a JSON body.
        UsedCarCollectRequestBean requestBean = new UsedCarCollectRequestBean();
        requestBean.setId(id);
        String json = new Gson().toJson(requestBean);
        collectUsedCarCall = usedCarDaoInter.collectUsedCar(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        collectUsedCarCall.enqueue(new Callback<CommonResponse<Integer>>() {
            @Override
            public void onResponse(Call<CommonResponse<Integer>> call, Response<CommonResponse<Integer>> response) {
                if (response != null) {
                    onCollectUsedCarSuccess(response.body());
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

    /**
     * 收藏车辆信息结果
     */
    private void onCollectUsedCarSuccess(CommonResponse<Integer> response) {
        UsedCarModeDetailInter inter = getViewInterface();
        // A missing view and a missing body both go to the failure handler; with no view, that
        // handler returns without reporting.
        if (inter == null || response == null) {
            onCollectUsedCarFailed(null);
            return;
        }
        // The Integer payload is not read here; the view gets the whole response.
        if (response.isSuccess()) {
            inter.onCollectUsedCarSuccess(response);
        } else {
            onCollectUsedCarFailed(null);
        }
    }

    /**
     * 收藏车辆信息
     */
    private void onCollectUsedCarFailed(String msg) {
        // With no view, the failure is dropped, so callers that reach this while the view is
        // missing have no effect.
        UsedCarModeDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }

        inter.onCollectUsedCarFailed(msg);
    }

    /**
     * Deletes a comment through HttpService and an OkGo-style JsonCallBack rather than Retrofit,
     * so the success and failure paths differ from the other requests.
     */
    public void deleteDiscuss(final String id) {
        // The comment id is captured so the success path can tell the activity which comment was
        // deleted.
        new HttpService().deleteDiscussRV(id).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData result) {
                // The view is cast to UsedCarModeDetailActivity, so this works only when that
                // activity is the attached view; any other implementation of
                // UsedCarModeDetailInter would throw ClassCastException.
                if (getViewInterface() != null) {
                    ((UsedCarModeDetailActivity) getViewInterface()).deleteDiscussSuccess(id);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<HttpData> response) {
                // The base onError runs before the activity is told, so any default error handling
                // in JsonCallBack happens first.
                super.onError(response);
                // No error detail is passed on, since deleteDiscussFailed takes no arguments.
                if (getViewInterface() != null) {
                    ((UsedCarModeDetailActivity) getViewInterface()).deleteDiscussFailed();
                }
            }
        });
    }
}
