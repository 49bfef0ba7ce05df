/*
 * Loads, likes, posts and deletes comments for three kinds of content, choosing the endpoint from
 * the isUsedCar and isCms flags. isUsedCar takes precedence and routes through UsedCarDaoInter.
 * Otherwise isCms selects the CMS endpoints on CamperDaoInter, DynamicsDaoInter or
 * DynamicsDetailsDaoInter, and a false isCms selects the camp endpoints on CamperDaoInter. The
 * Retrofit requests keep their Call in fields for cancelRequest and report through paired result
 * and error handlers, which skip delivery when getViewInterface returns null. Deleting uses
 * HttpService with an OkGo JsonCallBack and reports straight to CampCommentsActivity.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.home.camp.CampCommentsActivity;
import com.altalia.http.HttpService;
import com.altalia.mvp.inter.CampCommentsInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.DynamicsDetailsDaoInter;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentResultData;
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

/**
 * 评论
 *
 */
public final class CampCommentsPresenter extends MVPBasePresenter<CampCommentsInter> {

    /**
     * Shared by all three list endpoints, so it holds whichever list call was sent last.
     */
    private Call<CommonResponse<CampReplyListData>> mGetCampCommentsCall;
    private Call<CommonResponse<String>> mThumbsUpCommentCall;
    private Call<CommonResponse<CommentResultData>> mCommentSubmitCall;


    /**
     * Cancels the three Retrofit calls; the delete request from deleteDiscuss is not stored in a
     * field, so it is not among them.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mGetCampCommentsCall);
        cancelCall(mThumbsUpCommentCall);
        cancelCall(mCommentSubmitCall);
    }


    /**
     * 获取露营内容评论
     */
    public void getCampComments(PagerRequestBean requestBean, boolean isCms, boolean isUsedCar) {
        // page and id are always sent, and requests for other content than used cars add
        // articleId, equal to id, plus size. For page 2, size 10 and id "a1", a camp request
        // carries page=2, id=a1, articleId=a1 and size=10.
        Retrofit retrofit = getRetrofit();
        CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        String id = requestBean.getId();
        StringUtils.buildMapKeyValue(params, "id", id);

        if (isUsedCar) {
            StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        } else {
            StringUtils.buildMapKeyValue(params, "articleId", id);
            StringUtils.buildMapKeyValue(params, "size", String.valueOf(requestBean.getSize()));
        }
        // When both flags are true, the used-car endpoint is used and isCms is ignored; the same
        // order holds in thumbsUpComment and submitComment.
        if (isUsedCar){
            UsedCarDaoInter usedCarDaoInter = retrofit.create(UsedCarDaoInter.class);
            mGetCampCommentsCall = usedCarDaoInter.getUsedCarComment(params);
        } else {
        if (isCms) {
            mGetCampCommentsCall = camperDaoInter.getCmsComments(params);
        } else {
            mGetCampCommentsCall = camperDaoInter.getCampComments(params);
        }}

        mGetCampCommentsCall.enqueue(new Callback<CommonResponse<CampReplyListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CampReplyListData>> call, Response<CommonResponse<CampReplyListData>> response) {
                if (response != null) {
                    onGetCampCommentsResult(response.body());
                } else {
                    onGetCampCommentsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CampReplyListData>> call, Throwable t) {
                onGetCampCommentsError(null);
            }
        });
    }

    private void onGetCampCommentsResult(CommonResponse<CampReplyListData> bean) {
        CampCommentsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (bean == null) {
            inter.onGetCampCommentsError(null);
            return;
        }
        // On success the bean goes to the view unchanged; a failed response passes the server's
        // msg as the error.
        if (bean.isSuccess()) {
            inter.onGetCampCommentsResult(bean);
        } else {
            inter.onGetCampCommentsError(bean.getMsg());
        }
    }

    private void onGetCampCommentsError(String msg) {
        CampCommentsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCampCommentsError(msg);
    }

    /**
     * 对评论点赞
     */
    public void thumbsUpComment(final String postId, boolean isCms, boolean isUsedCar) {
        // The comment id is wrapped in a SignalIdRequestBean and sent as the same JSON body to
        // whichever of the three endpoints is chosen.
        Retrofit retrofit = getRetrofit();
        Gson gson = new Gson();
        SignalIdRequestBean requestBean = new SignalIdRequestBean();
        requestBean.setId(postId);
        String bodyJson = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        if (isUsedCar) {
            UsedCarDaoInter usedCarDaoInter = retrofit.create(UsedCarDaoInter.class);
            mThumbsUpCommentCall = usedCarDaoInter.thumbUpComment(body);
        } else {
            if (isCms) {
                DynamicsDaoInter dynamicsDaoInter = retrofit.create(DynamicsDaoInter.class);
                mThumbsUpCommentCall = dynamicsDaoInter.thumbsUpHomeInfoComment(body);
            } else {
                CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
                mThumbsUpCommentCall = camperDaoInter.thumbsUpComment(body);
            }
        }
        mThumbsUpCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    // postId is captured by the callback and passed with every outcome, so the
                    // view can tell which comment's like finished, even though the field keeps
                    // only the latest call.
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
     * A null body or a failed response is reported as an error together with the same postId.
     */
    private void onThumbsUpCommentResult(CommonResponse<String> bean, String postId) {
        CampCommentsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (bean == null) {
            inter.onThumbsUpCommentError(null, postId);
            return;
        }
        if (bean.isSuccess()) {
            inter.onThumbsUpCommentResult(bean, postId);
        } else {
            inter.onThumbsUpCommentError(bean.getMsg(), postId);
        }
    }

    private void onThumbsUpCommentError(String msg, String postId) {
        CampCommentsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpCommentError(msg, postId);
    }

    /**
     * 发布评论的提交
     */
    public void submitComment(SubmitCommentRequestBean requestBean, boolean isCms, boolean isUsedCar) {
        // The bean is serialized once and sent as is; only the service interface and method change
        // with the flags.
        Retrofit retrofit = getRetrofit();
        Gson gson = new Gson();
        String bodyJson = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        if (isUsedCar) {
            UsedCarDaoInter usedCarDaoInter = retrofit.create(UsedCarDaoInter.class);
            mCommentSubmitCall = usedCarDaoInter.submitComment(body);
        } else {
            if (isCms) {
                DynamicsDetailsDaoInter daoInter = retrofit.create(DynamicsDetailsDaoInter.class);
                mCommentSubmitCall = daoInter.submitHomeInfoReplyComment(body);
            } else {
                CamperDaoInter camperDaoInter = retrofit.create(CamperDaoInter.class);
                mCommentSubmitCall = camperDaoInter.replyComment(body);
            }
        }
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

    private void onCommentResult(CommonResponse<CommentResultData> bean) {
        CampCommentsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (bean == null) {
            inter.onCommentError(null);
            return;
        }
        if (bean.isSuccess()) {
            // On success the server's msg is shown in a centred toast only when getEnergy_toast()
            // is null. In both cases the view still receives the full bean.
            if (bean.getEnergy_toast() == null) {
                FToastUtils.toastCenter(bean.getMsg());
            }
            inter.onCommentResult(bean);
        } else {
            inter.onCommentError(bean.getMsg());
        }
    }

    private void onCommentError(String msg) {
        CampCommentsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onCommentError(msg);
    }

    /**
     * Chooses deleteDiscuss for used cars and deleteDiscussCamp otherwise, then runs it with
     * execute and a JsonCallBack. There is no isCms branch on this path.
     */
    public void deleteDiscuss(String commentId, boolean isUsedCar) {
        HttpService httpService = new HttpService();
        (isUsedCar ? httpService.deleteDiscuss(commentId)
                : httpService.deleteDiscussCamp(commentId)).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData data) {
                // The view is cast to CampCommentsActivity, so this path requires that activity as
                // the attached view; any other CampCommentsInter implementation would throw a
                // ClassCastException here.
                if (getViewInterface() == null) {
                    return;
                }
                ((CampCommentsActivity)getViewInterface()).deleteDiscussSuccess(commentId);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<HttpData> response) {
                // super.onError runs first; the activity is then told of the failure without any
                // detail from the response.
                super.onError(response);
                if (getViewInterface() == null) {
                    return;
                }
                ((CampCommentsActivity)getViewInterface()).deleteDiscussFailed();
            }
        });
    }

}
