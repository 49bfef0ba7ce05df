/*
 * Drives a post details screen. It sends requests to load the post and its comment pages, submit a
 * comment, like the post or a comment, follow the author, delete the post or a comment, and mark
 * the post as essence or pinned, then reports each outcome to the DataDetailsInter view. Most
 * requests are Retrofit Calls kept one field per kind, so cancelRequest can cancel them.
 * setEssence and setTop use RxJava subscriptions handed to addSubscription, and deleteDiscuss goes
 * through HttpService with a JsonCallBack. Each Retrofit path runs from the public method to
 * enqueue, then a private result or error handler, then the view. Every handler first checks
 * getViewInterface for null, so a result is dropped when no view is returned.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.CommonDetailsActivity;
import com.altalia.http.HttpService;
import com.altalia.mvp.inter.DataDetailsInter;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.DynamicsDetailsDaoInter;
import com.altalia.request.retrofit.NewDynamicsDetailsApi;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DynamicsDetailsPresenter extends MVPBasePresenter<DataDetailsInter> {

    /**
     * Each Call field holds only the most recent request of its kind; starting the same request
     * again overwrites the field, so cancelRequest reaches only the latest one.
     */
    private Call<CommonResponse<DynamicsDetailsData>> mDynamicsDetailsCall;
    private Call<CommonResponse<CommentListData>> mCommentCall;
    private Call<CommonResponse<CommentResultData>> mCommentSubmitCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse<String>> mThumbsUpCommentCall;
    private Call<CommonResponse> mDelDynamicsCall;

    @Override
    public void cancelRequest() {
        // Base cleanup runs first, then each Retrofit call is cancelled; a cancelled enqueued
        // Retrofit call reports through onFailure, which ends in the matching error handler and
        // its null-view check.
        super.cancelRequest();
        cancelCall(mDynamicsDetailsCall);
        cancelCall(mCommentCall);
        cancelCall(mCommentSubmitCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mThumbsUpCommentCall);
        cancelCall(mFollowCall);
        cancelCall(mDelDynamicsCall);
    }

    // Result codes passed to the view: 0 success, 1 exception, 2 data error
    public void setEssence(String circle_id, String post_id, String status){
        // The raw map is serialised by Gson into a JSON object with circle_id, post_id and status
        // as string fields; key order follows HashMap iteration and does not matter to JSON.
        Map map=new HashMap();
        map.put("circle_id", circle_id);
        map.put("post_id", post_id);
        map.put("status", status);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // subscribeOn puts the request on an io thread, while observeOn delivers the observer
        // callbacks on the Android main thread, so the view can be touched directly inside them.
        Subscription subscription = ApiServiceFactory.createService(NewDynamicsDetailsApi.class)
                .setEssence(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultInfo>() {
                    @Override
                    public void onException(String s) {
                        // The base observer handles the event before the view is told, in each of
                        // the three callbacks.
                        super.onException(s);
                        DataDetailsInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onEssenceResult(1);
                    }

                    @Override
                    public void onSuccess(BaseResultInfo baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        DataDetailsInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onEssenceResult(0);
                    }

                    @Override
                    public void onDataError(BaseResultInfo baseResultInfo, String s) {
                        super.onDataError(baseResultInfo, s);
                        DataDetailsInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onEssenceResult(2);
                    }
                });
        // Unlike the Retrofit Call fields, this subscription is not cancelled in this class's own
        // cancelRequest body; it is handed to addSubscription instead.
        addSubscription(subscription);

    }


    // Result codes passed to the view: 0 success, 1 exception, 2 data error
    public void setTop(String circle_id, String post_id, String status){
        Map map=new HashMap();
        map.put("circle_id", circle_id);
        map.put("post_id", post_id);
        map.put("status", status);
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Same body and threading as setEssence; only the endpoint and the view callback,
        // onTopResult, differ.
        Subscription subscription = ApiServiceFactory.createService(NewDynamicsDetailsApi.class)
                .setTop(requestBody)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultInfo>() {
                    @Override
                    public void onException(String s) {
                        super.onException(s);
                        DataDetailsInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onTopResult(1);
                    }

                    @Override
                    public void onSuccess(BaseResultInfo baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        DataDetailsInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onTopResult(0);
                    }

                    @Override
                    public void onDataError(BaseResultInfo baseResultInfo, String s) {
                        super.onDataError(baseResultInfo, s);
                        DataDetailsInter inter = getViewInterface();
                        if (inter == null) {
                            return;
                        }
                        inter.onTopResult(2);
                    }
                });
        addSubscription(subscription);

    }


    public void getDynamicsDetails(String dynamicsId) {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the private
        // handlers can update the view without switching threads.
        mDynamicsDetailsCall = getRetrofit().create(DynamicsDetailsDaoInter.class).getDynamicsDetails(dynamicsId);
        mDynamicsDetailsCall.enqueue(new Callback<CommonResponse<DynamicsDetailsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DynamicsDetailsData>> call, retrofit2.Response<CommonResponse<DynamicsDetailsData>> response) {
                // body() is null when the HTTP status is not 2xx; that null reaches the result
                // handler, which turns it into an error with no message. For example, a 500 status
                // leads to onGetDynamicsDetailsError(null) on the view.
                if (response != null) {
                    onGetDynamicsDetailsResult(response.body());
                } else {
                    onGetDynamicsDetailsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DynamicsDetailsData>> call, Throwable t) {
                // Network failures and cancellation both end here; the Throwable is not forwarded,
                // so the view sees a null message.
                onGetDynamicsDetailsError(null);
            }
        });
    }

    /**
     * There are three outcomes: a missing body gives an error with null, a success flag passes the
     * whole response on, and anything else passes the server's message as the error.
     */
    private void onGetDynamicsDetailsResult(CommonResponse<DynamicsDetailsData> response) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onGetDynamicsDetailsError(null);
            return;
        }
        if (response.isSuccess()) {
            inter.onGetDynamicsDetailsResult(response);
        } else {
            inter.onGetDynamicsDetailsError(response.getMsg());
        }
    }

    private void onGetDynamicsDetailsError(String errorMsg) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetDynamicsDetailsError(errorMsg);
    }

    /**
     * The page number goes to the endpoint unchanged; the presenter keeps no paging state, so the
     * caller must track which page comes next.
     */
    public void getDynamicsCommentList(String dynamicsId, int page) {
        mCommentCall = getRetrofit().create(DynamicsDetailsDaoInter.class).getDynamicsDetailsCommentList(dynamicsId, page);
        mCommentCall.enqueue(new Callback<CommonResponse<CommentListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentListData>> call, retrofit2.Response<CommonResponse<CommentListData>> response) {
                if (response != null) {
                    onGetCommentListResult(response.body());
                } else {
                    onGetCommentListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentListData>> call, Throwable t) {
                onGetCommentListError(null);
            }
        });
    }

    private void onGetCommentListResult(CommonResponse<CommentListData> response) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onGetCommentListError(null);
            return;
        }
        if (response.isSuccess()) {
            inter.onGetCommentListResult(response);
        } else {
            inter.onGetCommentListError(response.getMsg());
        }
    }

    private void onGetCommentListError(String errorMsg) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCommentListError(errorMsg);
    }

    /**
     * The whole request bean is serialised by Gson and sent as a UTF-8 JSON body.
     */
    public void submitComment(SubmitCommentRequestBean request) {
        DynamicsDetailsDaoInter daoInter = getRetrofit().create(DynamicsDetailsDaoInter.class);
        String json = new Gson().toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mCommentSubmitCall = daoInter.submitComment(requestBody);
        mCommentSubmitCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call, retrofit2.Response<CommonResponse<CommentResultData>> response) {
                if (response != null) {
                    onCommentResult(response.body());
                } else {
                    onCommentError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CommentResultData>> call, Throwable t) {
                onCommentError(null);
            }
        });
    }

    private void onCommentResult(CommonResponse<CommentResultData> response) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onCommentError(null);
            return;
        }
        if (response.isSuccess()) {
            // On success, the server message is shown as a centred toast only when getEnergy_toast
            // is null; when it is set, no toast is shown here and the view still gets the full
            // response.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            inter.onCommentResult(response);
        } else {
            inter.onCommentError(response.getMsg());
        }
    }

    private void onCommentError(String errorMsg) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onCommentError(errorMsg);
    }

    /**
     * author must not be null, since its id is read before any check. The request pairs the target
     * author's id with the current user's id from UserHelper, and the same author object is handed
     * back to the view in every outcome.
     */
    public void followUser(final AuthorData author) {
        FollowUserRequestBean requestBean = new FollowUserRequestBean();
        requestBean.setId(author.getId());
        requestBean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mFollowCall = daoInter.followUser(requestBody);
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, retrofit2.Response<CommonResponse<String>> response) {
                if (response != null) {
                    onFollowResult(response.body(), author);
                } else {
                    onFollowError(null, author);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onFollowError(null, author);
            }
        });

    }

    private void onFollowResult(CommonResponse<String> response, AuthorData author) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onFollowError(null, author);
            return;
        }
        if (response.isSuccess()) {
            inter.onFollowResult(response, author);
        } else {
            inter.onFollowError(response.getMsg(), author);
        }
    }

    private void onFollowError(String errorMsg, AuthorData author) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onFollowError(errorMsg, author);
    }

    public void thumbsUpPost(final DynamicsDetailsData data) {
        // A null post sends no request and reports an error at once, with a null message and null
        // data.
        if (data == null) {
            onThumbsUpError(null, data);
            return;
        }
        ThumbsUpRequestBean bean = new ThumbsUpRequestBean();
        bean.setId(data.getId());
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mThumbsUpCall = daoInter.thumbsUp(requestBody);
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, retrofit2.Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpResult(response.body(), data);
                } else {
                    onThumbsUpError(null, data);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(null, data);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> response, DynamicsDetailsData data) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onThumbsUpError(null, data);
            return;
        }
        if (response.isSuccess()) {
            // Same toast rule as for submitted comments: the message is toasted only when the
            // response carries no energy toast.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            inter.onThumbsUpResult(response, data);
        } else {
            inter.onThumbsUpError(response.getMsg(), data);
        }
    }

    private void onThumbsUpError(String errorMsg, DynamicsDetailsData data) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpError(errorMsg, data);
    }

    /**
     * The comment id is wrapped in a SignalIdRequestBean, and the same id is passed back to the
     * view in every outcome so it can find the liked comment.
     */
    public void thumbsUpComment(final String commentId) {
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        SignalIdRequestBean bean = new SignalIdRequestBean();
        bean.setId(commentId);
        String json = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mThumbsUpCommentCall = daoInter.thumbsUpComment(requestBody);
        mThumbsUpCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, retrofit2.Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpCommentResult(response.body(), commentId);
                } else {
                    onThumbsUpCommentError(null, commentId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpCommentError(null, commentId);
            }
        });
    }

    private void onThumbsUpCommentResult(CommonResponse<String> response, String commentId) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onThumbsUpCommentError(null, commentId);
            return;
        }
        // Unlike the post like and comment submission, a successful comment like shows no toast
        // here; only the view reacts.
        if (response.isSuccess()) {

            inter.onThumbsUpCommentResult(response, commentId);
        } else {
            inter.onThumbsUpCommentError(response.getMsg(), commentId);
        }
    }

    private void onThumbsUpCommentError(String errorMsg, String commentId) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpCommentError(errorMsg, commentId);
    }

    public void delDynamics(final SignalIdRequestBean idRequestBean) {
        DynamicsDaoInter daoInter = getRetrofit().create(DynamicsDaoInter.class);
        String json = new Gson().toJson(idRequestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mDelDynamicsCall = daoInter.delDynamics(requestBody);
        mDelDynamicsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, retrofit2.Response<CommonResponse> response) {
                if (response != null) {
                    // On success, the id from the request bean goes to the view with the response
                    // so it knows which post was removed; the error paths carry only a message.
                    onDelDynamicsResult(response.body(), idRequestBean.getId());
                } else {
                    onDelDynamicsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onDelDynamicsError(null);
            }
        });
    }

    private void onDelDynamicsResult(CommonResponse response, String id) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onDelDataError(null);
            return;
        }
        if (response.isSuccess()) {
            inter.onDelDataResult(response, id);
        } else {
            inter.onDelDataError(response.getMsg());
        }
    }

    private void onDelDynamicsError(String errorMsg) {
        DataDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onDelDataError(errorMsg);
    }

    /**
     * Comment deletion uses HttpService and JsonCallBack rather than Retrofit, and no field keeps
     * the request, so this class's cancelRequest does not cancel it.
     */
    public void deleteDiscuss(String id) {
        new HttpService().deleteDiscussRV(id).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData httpData) {
                // The view must be a CommonDetailsActivity, because it is cast to call
                // deleteDiscussSuccess with the deleted id; any other DataDetailsInter would throw
                // ClassCastException here and in onError.
                DataDetailsInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                ((CommonDetailsActivity)inter).deleteDiscussSuccess(id);

            }

            @Override
            public void onError(Response<HttpData> response) {
                // After the base error handling, the view only has its loading view hidden; it
                // gets no error callback or message.
                super.onError(response);
                DataDetailsInter inter = getViewInterface();
                if (inter == null) {
                    return;
                }
                ((CommonDetailsActivity)inter).hideLoadingView();


            }
        });

    }
}
