/*
 * Runs the network work for a camp details screen and reports each outcome to the attached
 * CampDetailsInter view. The screen's requests are loading details, a thumbs-up on a comment,
 * collecting the camp, replying to a comment and deleting a discussion. The four Retrofit requests
 * follow one pattern: create a CamperDaoInter from getRetrofit(), keep the Call in a field,
 * enqueue it, and route the callback to a private result or error method. Each of those methods
 * first drops the outcome when getViewInterface() returns null. A null body, or one whose
 * isSuccess() is false, goes to the view's error method. The stored Calls are what cancelRequest
 * cancels; deleteDiscuss goes through HttpService instead.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.http.HttpService;
import com.altalia.mvp.inter.CampDetailsInter;
import com.altalia.request.bean.CampDetailsCommentReplyRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CommentResultData;
import com.google.gson.Gson;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CampDetailsPresenter extends MVPBasePresenter<CampDetailsInter> {

    /**
     * Each field holds only the latest Call of its kind, and all four are null until their request
     * is first made. A second getCampDetails before the first returns replaces the reference, so
     * cancelRequest then cancels only the newer one.
     */
    private Call<CommonResponse<CampDetailsData>> mCampDetailsCall;
    private Call<CommonResponse<String>> mThumbsUpCommentCall;
    private Call<CommonResponse> mCollectionCampCall;
    private Call<CommonResponse<CommentResultData>> mReplyCommentCall;

    @Override
    public void cancelRequest() {
        // The base class cleanup runs before the four Calls owned by this presenter are cancelled.
        super.cancelRequest();
        cancelCall(mCampDetailsCall);
        cancelCall(mThumbsUpCommentCall);
        cancelCall(mCollectionCampCall);
        cancelCall(mReplyCommentCall);
    }

    public void getCampDetails(String id) {
        // A new CamperDaoInter proxy is created on every request; nothing caches it.
        CamperDaoInter mDao = getRetrofit().create(CamperDaoInter.class);
        mCampDetailsCall = mDao.getCampDetailsData(id);
        mCampDetailsCall.enqueue(new Callback<CommonResponse<CampDetailsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CampDetailsData>> call,
                                   Response<CommonResponse<CampDetailsData>> response) {
                // Retrofit calls onResponse for any HTTP status, and body() is null for a non-2xx
                // status, which onGetCampDetailsResult then reports as an error with no message.
                if (null != response) {
                    onGetCampDetailsResult(response.body());
                } else {
                    onGetCampDetailsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CampDetailsData>> call, Throwable t) {
                // Transport or conversion failures drop the Throwable, so the view only ever sees
                // a null message here.
                onGetCampDetailsError(null);
            }
        });
    }

    /**
     * The checks run in a fixed order: no view means the result is dropped, a null body becomes an
     * error with a null message, and isSuccess() false becomes an error carrying getMsg().
     */
    private void onGetCampDetailsResult(CommonResponse<CampDetailsData> data) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.onGetCampDetailsError(null);
            return;
        }

        if (data.isSuccess()) {
            inter.onGetCampDetailsResult(data);
        } else {
            inter.onGetCampDetailsError(data.getMsg());
        }
    }

    private void onGetCampDetailsError(String msg) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onGetCampDetailsError(msg);
    }

    /**
     * postId is final so both callbacks can hand it back to the view, which lets it match the
     * answer to the comment it acted on.
     */
    public void thumbsUpComment(final String postId) {
        CamperDaoInter mDao = getRetrofit().create(CamperDaoInter.class);
        Gson gson = new Gson();
        // The id is wrapped in a SignalIdRequestBean and sent as a UTF-8 JSON body, not passed
        // straight to the DAO as getCampDetails does.
        SignalIdRequestBean para = new SignalIdRequestBean();
        para.setId(postId);
        String json = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mThumbsUpCommentCall = mDao.thumbsUpComment(requestBody);
        mThumbsUpCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call,
                                   Response<CommonResponse<String>> response) {
                if (null != response) {
                    onThumbsUpCommentResult(response.body(), postId);
                } else {
                    onThumbsUpCommentError(null, postId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpCommentError(null, postId);
            }
        });
    }

    /**
     * This uses the same routing as onGetCampDetailsResult, with postId passed on in both the
     * result and the error case.
     */
    private void onThumbsUpCommentResult(CommonResponse<String> commonResponse, String postId) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == commonResponse) {
            inter.onThumbsUpCommentError(null, postId);
            return;
        }

        if (commonResponse.isSuccess()) {
            inter.onThumbsUpCommentResult(commonResponse, postId);
        } else {
            inter.onThumbsUpCommentError(commonResponse.getMsg(), postId);
        }
    }

    private void onThumbsUpCommentError(String msg, String postId) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onThumbsUpCommentError(msg, postId);
    }

    /**
     * The same single-id JSON body as thumbsUpComment is built here; the response uses the raw
     * CommonResponse type, so no payload type is declared.
     */
    public void collectionCamp(String id) {
        CamperDaoInter mDao = getRetrofit().create(CamperDaoInter.class);
        Gson gson = new Gson();
        SignalIdRequestBean para = new SignalIdRequestBean();
        para.setId(id);
        String json = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mCollectionCampCall = mDao.collectionCamp(requestBody);
        mCollectionCampCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                if (null != response) {
                    onCollectionResult(response.body());
                } else {
                    onCollectionError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onCollectionError(null);
            }
        });
    }

    /**
     * The view receives the raw CommonResponse on success and getMsg() on a server-side failure.
     */
    private void onCollectionResult(CommonResponse data) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.onCollectionError(null);
            return;
        }

        if (data.isSuccess()) {
            inter.onCollectionResult(data);
        } else {
            inter.onCollectionError(data.getMsg());
        }
    }

    private void onCollectionError(String msg) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onCollectionError(msg);
    }

    /**
     * The request bean is serialized by Gson exactly as given, so its field names become the JSON
     * keys.
     */
    public void replyComment(CampDetailsCommentReplyRequestBean requestBean) {
        CamperDaoInter mDao = getRetrofit().create(CamperDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mReplyCommentCall = mDao.replyComment(requestBody);
        mReplyCommentCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call,
                                   Response<CommonResponse<CommentResultData>> response) {
                if (null != response) {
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

    /**
     * A successful reply hands the view the whole CommonResponse, with its CommentResultData left
     * for the view to read.
     */
    private void onCommentResult(CommonResponse<CommentResultData> data) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.onCommentError(null);
            return;
        }

        if (data.isSuccess()) {
            inter.onCommentResult(data);
        } else {
            inter.onCommentError(data.getMsg());
        }
    }

    private void onCommentError(String msg) {
        CampDetailsInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onCommentError(msg);
    }

    /**
     * This path uses HttpService with JsonCallBack instead of Retrofit, so it is not tracked by
     * cancelRequest. It casts the view to CampDetailsActivity, and drops the result if no view is
     * attached when the callback runs.
     */
    public void deleteDiscuss(final String id) {
        // The HttpService is created per call, and its outcome arrives through JsonCallBack's
        // onNext and onError rather than Retrofit callbacks.
        new HttpService().deleteDiscussCamp(id).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData result) {
                // The attached view must be a CampDetailsActivity for the cast below to succeed;
                // the captured id tells it which discussion to remove.
                CampDetailsInter inter = getViewInterface();
                if (null == inter) {
                    return;
                }
                ((CampDetailsActivity) inter).deleteDiscussSuccess(id);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<HttpData> response) {
                // super.onError runs first so JsonCallBack's own error handling still happens. The
                // view then only hides its loading view and gets no other failure signal.
                super.onError(response);
                CampDetailsInter inter = getViewInterface();
                if (null == inter) {
                    return;
                }
                ((CampDetailsActivity) inter).hideLoadingView();
            }

        });
    }
}
