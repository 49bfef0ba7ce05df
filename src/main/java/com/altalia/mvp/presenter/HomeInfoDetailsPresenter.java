/*
 * Sends the network requests behind a content detail screen and reports each outcome to the
 * attached HomeInfoDetailsInter view. The requests load the item and its paged comments, post a
 * comment, follow the author, like the item or a comment, and delete an item or a comment. Each
 * request except the comment deletion goes through a Retrofit service and is kept in a field so
 * cancelRequest can stop it. Its callbacks feed a private result handler, which turns a null body
 * or an unsuccessful response into the error callback, and a private error handler for transport
 * failures, which passes a null message. Every handler first checks getViewInterface and drops the
 * outcome when it returns null. The follow, like and delete paths hand the author or id they were
 * called with back to the view so it can tell which item the outcome belongs to.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.home.rv.camper.CommonDetailsActivity;
import com.altalia.http.HttpService;
import com.altalia.mvp.inter.HomeInfoDetailsInter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.FollowUserRequestBean;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.bean.ThumbsUpRequestBean;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.request.retrofit.DynamicsDetailsDaoInter;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.google.gson.Gson;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.http.JsonCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeInfoDetailsPresenter extends MVPBasePresenter<HomeInfoDetailsInter> {
    /**
     * Each call field keeps only the latest request of its kind. Starting another one overwrites
     * the reference, so cancelRequest can reach only the most recent call of each kind, while
     * earlier ones still run and still report.
     */
    private Call<CommonResponse<HomeInfoDetailData>> mHomeInfoDetailsCall;
    private Call<CommonResponse<CommentListData>> mCommentCall;
    private Call<CommonResponse<CommentResultData>> mCommentSubmitCall;
    private Call<CommonResponse<String>> mThumbsUpCall;
    private Call<CommonResponse<String>> mThumbsUpCommentCall;
    private Call<CommonResponse<String>> mFollowCall;
    private Call<CommonResponse> mDelDynamicsCall;

    @Override
    public void cancelRequest() {
        // The base cleanup runs first, then each stored call is cancelled; fields for requests
        // that were never started are still null when passed to cancelCall.
        super.cancelRequest();
        cancelCall(mHomeInfoDetailsCall);
        cancelCall(mCommentCall);
        cancelCall(mCommentSubmitCall);
        cancelCall(mThumbsUpCall);
        cancelCall(mThumbsUpCommentCall);
        cancelCall(mFollowCall);
        cancelCall(mDelDynamicsCall);
    }

    public void getHomeInfoDetails(String articleId) {
        mHomeInfoDetailsCall = getRetrofit().create(DynamicsDetailsDaoInter.class).getHomeInfoDetails(articleId);
        mHomeInfoDetailsCall.enqueue(new Callback<CommonResponse<HomeInfoDetailData>>() {
            @Override
            public void onResponse(Call<CommonResponse<HomeInfoDetailData>> call, Response<CommonResponse<HomeInfoDetailData>> response) {
                // Retrofit hands over a null body for a non-2xx HTTP status, so that case reaches
                // the result handler as null and is reported as an error with no message.
                if (response != null) {
                    onGetHomeInfoDetailsResult(response.body());
                } else {
                    onGetHomeInfoDetailsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<HomeInfoDetailData>> call, Throwable t) {
                // Transport failures and cancellations land here. The Throwable is dropped, so the
                // view cannot tell a network error from a missing body.
                onGetHomeInfoDetailsError(null);
            }
        });
    }

    /**
     * There are three outcomes: a null body and a response whose isSuccess is false both go to the
     * error callback, the latter with the server's message, and only a successful response reaches
     * the result callback with the full wrapper.
     */
    private void onGetHomeInfoDetailsResult(CommonResponse<HomeInfoDetailData> response) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onGetHomeInfoDetailsError(null);
        } else if (response.isSuccess()) {
            inter.onGetHomeInfoDetailsResult(response);
        } else {
            inter.onGetHomeInfoDetailsError(response.getMsg());
        }
    }

    /**
     * Called only with a null message, from the transport-failure path and when no Response object
     * arrives.
     */
    private void onGetHomeInfoDetailsError(String resultInfo) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetHomeInfoDetailsError(resultInfo);
    }

    /**
     * The page number is passed as given. This presenter keeps no paging state, so the caller must
     * track which page to ask for next.
     */
    public void getDynamicsCommentList(String articleId, int pageIndex) {
        mCommentCall = getRetrofit().create(DynamicsDetailsDaoInter.class).getHomeInfoDetailsCommentList(articleId, pageIndex);
        mCommentCall.enqueue(new Callback<CommonResponse<CommentListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CommentListData>> call, Response<CommonResponse<CommentListData>> response) {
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
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onGetCommentListError(null);
        } else if (response.isSuccess()) {
            inter.onGetCommentListResult(response);
        } else {
            inter.onGetCommentListError(response.getMsg());
        }
    }

    private void onGetCommentListError(String resultInfo) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCommentListError(resultInfo);
    }

    public void submitComment(SubmitCommentRequestBean bean) {
        DynamicsDetailsDaoInter dao = getRetrofit().create(DynamicsDetailsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The bean is serialized with Gson and posted as a UTF-8 JSON body. The follow, like and
        // delete requests below use the same encoding.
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
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onCommentError(null);
        } else if (response.isSuccess()) {
            // A success toast is shown here only when the response carries no energy toast. When
            // it carries one, nothing is toasted here, and the view gets the response either way.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            inter.onCommentResult(response);
        } else {
            inter.onCommentError(response.getMsg());
        }
    }

    private void onCommentError(String resultInfo) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onCommentError(resultInfo);
    }

    /**
     * data must not be null, since its id is read straight away. The request pairs that author id
     * with the current user's id from UserHelper, and the same AuthorData object is returned on
     * every outcome so the view can update that author.
     */
    public void followUser(final AuthorData data) {
        FollowUserRequestBean bean = new FollowUserRequestBean();
        bean.setId(data.getId());
        bean.setUid(UserHelper.getInstance().getUserId());
        DynamicsDaoInter dao = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        mFollowCall = dao.followUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mFollowCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onFollowResult(response.body(), data);
                } else {
                    onFollowError(null, data);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onFollowError(null, data);
            }
        });
    }

    private void onFollowResult(CommonResponse<String> response, AuthorData data) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onFollowError(null, data);
        } else if (response.isSuccess()) {
            inter.onFollowResult(response, data);
        } else {
            inter.onFollowError(response.getMsg(), data);
        }
    }

    private void onFollowError(String resultInfo, AuthorData data) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onFollowError(resultInfo, data);
    }

    /**
     * Builds the like request from the article id alone, and echoes that id to the view on success
     * and on both error paths.
     */
    public void thumbsUpPost(final String articleId) {
        ThumbsUpRequestBean bean = new ThumbsUpRequestBean();
        bean.setArticle_id(articleId);
        DynamicsDaoInter dao = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        mThumbsUpCall = dao.thumbsUpHomeInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mThumbsUpCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
                if (response != null) {
                    onThumbsUpResult(response.body(), articleId);
                } else {
                    onThumbsUpError(null, articleId);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
                onThumbsUpError(null, articleId);
            }
        });
    }

    private void onThumbsUpResult(CommonResponse<String> response, String articleId) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onThumbsUpError(null, articleId);
        } else if (response.isSuccess()) {
            // Same toast rule as for comments: the server message is toasted only when no energy
            // toast came with the response.
            if (response.getEnergy_toast() == null) {
                FToastUtils.toastCenter(response.getMsg());
            }
            inter.onThumbsUpResult(response, articleId);
        } else {
            inter.onThumbsUpError(response.getMsg(), articleId);
        }
    }

    private void onThumbsUpError(String resultInfo, String articleId) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpError(resultInfo, articleId);
    }

    /**
     * Likes a single comment: the comment id is sent inside a SignalIdRequestBean and returned
     * with the outcome. Unlike the post like, a success shows no toast here.
     */
    public void thumbsUpComment(final String commentId) {
        DynamicsDaoInter dao = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        SignalIdRequestBean bean = new SignalIdRequestBean();
        bean.setId(commentId);
        String json = gson.toJson(bean);
        mThumbsUpCommentCall = dao.thumbsUpHomeInfoComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mThumbsUpCommentCall.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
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
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onThumbsUpCommentError(null, commentId);
        } else if (response.isSuccess()) {
            inter.onThumbsUpCommentResult(response, commentId);
        } else {
            inter.onThumbsUpCommentError(response.getMsg(), commentId);
        }
    }

    private void onThumbsUpCommentError(String resultInfo, String commentId) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThumbsUpCommentError(resultInfo, commentId);
    }

    /**
     * requestBean.getId() is read when the response arrives, not when the body is built, so the id
     * handed to the view comes from the bean at that later moment. Only the success path carries
     * the id; both error paths report just a message.
     */
    public void delDynamics(final SignalIdRequestBean requestBean) {
        DynamicsDaoInter dao = getRetrofit().create(DynamicsDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(requestBean);
        mDelDynamicsCall = dao.delDynamics(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        mDelDynamicsCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onDelDynamicsResult(response.body(), requestBean.getId());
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

    /**
     * Deletion outcomes are reported through the view's onDelData callbacks, with the id taken
     * from the request bean.
     */
    private void onDelDynamicsResult(CommonResponse response, String id) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (response == null) {
            inter.onDelDataError(null);
        } else if (response.isSuccess()) {
            inter.onDelDataResult(response, id);
        } else {
            inter.onDelDataError(response.getMsg());
        }
    }

    private void onDelDynamicsError(String resultInfo) {
        HomeInfoDetailsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onDelDataError(resultInfo);
    }

    /**
     * This uses a different HTTP stack from the other requests. The call is not stored, so
     * cancelRequest does not stop it, and the callbacks skip the screen once the view is detached.
     */
    public void deleteDiscuss(String discussID) {
        // The callbacks go straight to CommonDetailsActivity instead of HomeInfoDetailsInter, so
        // the attached view must be that activity. The id given here is handed back on success,
        // while a failure reports nothing but the fact.
        new HttpService().deleteDiscuss(discussID).execute(new JsonCallBack<HttpData>() {
            @Override
            protected void onNext(HttpData result) {
                if (getViewInterface() == null) {
                    return;
                }
                ((CommonDetailsActivity) (getViewInterface())).deleteDiscussSuccess(discussID);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<HttpData> response) {
                // super.onError runs before the view check, so the base callback's own error
                // handling happens even when no view is attached.
                super.onError(response);
                if (getViewInterface() == null) {
                    return;
                }
                ((CommonDetailsActivity) (getViewInterface())).deleteDiscussFailed();
            }
        });
    }
}
