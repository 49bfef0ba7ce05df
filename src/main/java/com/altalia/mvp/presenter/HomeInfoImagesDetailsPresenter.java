/*
 * Backs the image detail screen with three requests: loading the item, posting a comment and
 * liking the item, each reported to the attached HomeInfoImagesDetailsInter view. Each request is
 * a Retrofit call kept in its own field for cancelRequest. Its callbacks feed a private result
 * handler, which treats a null body or an unsuccessful response as an error, and an error handler
 * for transport failures, which passes a null message. All handlers drop the outcome when
 * getViewInterface returns null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.HomeInfoImagesDetailsInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.DynamicsDetailsDaoInter;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeInfoImagesDetailsPresenter extends MVPBasePresenter<HomeInfoImagesDetailsInter> {
    /**
     * These fields hold only the newest call of each kind. A second request of the same kind
     * replaces the reference, so cancelRequest stops only that one.
     */
    private Call<CommonResponse<HomeInfoDetailData>> mHomeInfoDetailsCall;
    private Call<CommonResponse<CommentResultData>> mCommentSubmitCall;
    private Call<CommonResponse<String>> mThumbsUpCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mHomeInfoDetailsCall);
        cancelCall(mCommentSubmitCall);
        cancelCall(mThumbsUpCall);
    }

    /**
     * articleId is passed straight to the details endpoint. Nothing is cached, so each call
     * triggers a fresh request.
     */
    public void getHomeInfoDetails(String articleId) {
        mHomeInfoDetailsCall = getRetrofit().create(DynamicsDetailsDaoInter.class).getHomeInfoDetails(articleId);
        mHomeInfoDetailsCall.enqueue(new Callback<CommonResponse<HomeInfoDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<HomeInfoDetailData>> call, Response<CommonResponse<HomeInfoDetailData>> response) {
                // Retrofit gives a null body for a non-2xx status, so that case reaches the result
                // handler as null and ends up as an error with no message.
                if (response != null) {
                    onGetHomeInfoDetailsResult(response.body());
                } else {
                    onGetHomeInfoDetailsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<HomeInfoDetailData>> call, Throwable t) {
                onGetHomeInfoDetailsError(null);
            }
        });
    }

    private void onGetHomeInfoDetailsResult(CommonResponse<HomeInfoDetailData> response) {
        HomeInfoImagesDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            // The item load uses the same endpoint as the plain detail presenter but reports
            // through the view's image-specific callbacks.
            inter.onGetHomeInfoImagesDetailsError(null);
        } else if (response.isSuccess()) {
            inter.onGetHomeInfoImagesDetailsResult(response);
        } else {
            inter.onGetHomeInfoImagesDetailsError(response.getMsg());
        }
    }

    private void onGetHomeInfoDetailsError(String resultInfo) {
        HomeInfoImagesDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetHomeInfoImagesDetailsError(resultInfo);
    }

    public void submitComment(SubmitCommentRequestBean bean) {
        DynamicsDetailsDaoInter dao = getRetrofit().create(DynamicsDetailsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The comment is sent as a Gson-built UTF-8 JSON body.
        mCommentSubmitCall = dao.submitHomeInfoReplyComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mCommentSubmitCall.enqueue(new Callback<CommonResponse<CommentResultData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentResultData>> call, Response<CommonResponse<CommentResultData>> response) {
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
        HomeInfoImagesDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onCommentError(null);
        } else if (response.isSuccess()) {
            // When the response carries no energy toast, the server message is toasted before the
            // view is told. When it carries one, the view is told without a toast.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            inter.onCommentResult(response);
        } else {
            inter.onCommentError(response.getMsg());
        }
    }

    private void onCommentError(String resultInfo) {
        HomeInfoImagesDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onCommentError(resultInfo);
    }

    /**
     * The caller builds the like request, and no id travels with the outcome, so the view must
     * remember which item it liked.
     */
    public void thumbsUpPost(ThumbsUpRequestBean bean) {
        DynamicsDaoInter dao = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        mThumbsUpCall = dao.thumbsUpHomeInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpResult(response.body());
                } else {
                    onThumbsUpError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                // Any failure, cancellation included, reports a null message.
                onThumbsUpError(null);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> response) {
        HomeInfoImagesDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onThumbsUpError(null);
        } else if (response.isSuccess()) {
            // Unlike the comment path, a successful like shows no toast here.
            inter.onThumbsUpResult(response);
        } else {
            inter.onThumbsUpError(response.getMsg());
        }
    }

    private void onThumbsUpError(String resultInfo) {
        HomeInfoImagesDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpError(resultInfo);
    }
}
