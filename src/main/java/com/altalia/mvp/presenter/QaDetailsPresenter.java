/*
 * Drives a Q&A detail screen through six kinds of asynchronous requests: details, reply list,
 * follow, digg a reply, comment on a reply, and delete. Each request goes through a QaDaoInter
 * proxy built from the base Retrofit instance and is stored in a field so cancelRequest can stop
 * it. Every callback goes into a private result handler or error handler. These drop the outcome
 * if no view is attached, and otherwise forward the whole CommonResponse or the server's message
 * to QaDetailsInter. Write requests send their bean as a Gson-serialized JSON body.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.QaDetailsInter;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.request.bean.SubmitCommentRequestBean;
import com.altalia.request.retrofit.QaDaoInter;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.QaDetailsData;
import com.altalia.response.bean.QaReplyContentData;
import com.altalia.response.bean.QaReplyListData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QaDetailsPresenter extends MVPBasePresenter<QaDetailsInter> {
  /**
   * Each field holds only the latest call of its kind. Starting the same request again overwrites
   * it, so cancelRequest reaches only that newest call; a field stays null until its request is
   * first made.
   */
  private Call<CommonResponse<CommentResultData>> mCommentSubmitCall;
  private Call<CommonResponse<QaDetailsData>> mQaDetailsCall;
  private Call<CommonResponse<QaReplyListData>> mQaDetailsReplyCall;
  private Call<CommonResponse> mDiggQaReplyCall;
  private Call<CommonResponse> mFollowQaCall;
  private Call<CommonResponse> mDelQaCall;

  @Override
  public void cancelRequest() {
    super.cancelRequest();
    cancelCall(mQaDetailsCall);
    cancelCall(mQaDetailsReplyCall);
    cancelCall(mDiggQaReplyCall);
    cancelCall(mFollowQaCall);
    cancelCall(mCommentSubmitCall);
    cancelCall(mDelQaCall);
  }

  // 获取问答详情
  public void getQaDetailsData(String id) {
    // A new QaDaoInter proxy is created from the shared Retrofit instance on every request, and
    // this class keeps no proxy between calls.
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    mQaDetailsCall = daoInter.getQaDetails(id);
    // The callbacks run later, possibly after the screen has gone, which is why every handler
    // below looks up the view again instead of capturing it now.
    mQaDetailsCall.enqueue(new Callback<CommonResponse<QaDetailsData>>() {
      @Override
      public void onResponse(Call<CommonResponse<QaDetailsData>> call, Response<CommonResponse<QaDetailsData>> response) {
        if (response != null) {
          // Retrofit's body() is null for a non-2xx HTTP status, so such replies reach the null
          // branch of onGetQaDetailsResult and the view gets an error with no message.
          onGetQaDetailsResult(response.body());
        } else {
          onGetQaDetailsError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse<QaDetailsData>> call, Throwable t) {
        // The Throwable is dropped, so a network or parsing failure looks to the view just like an
        // HTTP error: a null message.
        onGetQaDetailsError(null);
      }
    });
  }

  /**
   * Decides the outcome in order: no view means the result is discarded, a null body gives a
   * null-message error, and isSuccess() passes the whole response on. Otherwise getMsg() is shown,
   * so a body with isSuccess() false and msg "expired" yields onGetQaDetailsError("expired").
   */
  private void onGetQaDetailsResult(CommonResponse<QaDetailsData> response) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      inter.onGetQaDetailsError(null);
      return;
    }
    if (response.isSuccess()) {
      inter.onGetQaDetailsResult(response);
    } else {
      inter.onGetQaDetailsError(response.getMsg());
    }
  }

  private void onGetQaDetailsError(String error) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onGetQaDetailsError(error);
  }

  // 获取问答详情-回答列表
  public void getQaDetailsReplyData(String id) {
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    // Runs independently of getQaDetailsData with its own stored call, so when both are started
    // their results can arrive in either order.
    mQaDetailsReplyCall = daoInter.getQaReplyContentList(id);
    mQaDetailsReplyCall.enqueue(new Callback<CommonResponse<QaReplyListData>>() {
      @Override
      public void onResponse(Call<CommonResponse<QaReplyListData>> call, Response<CommonResponse<QaReplyListData>> response) {
        if (response != null) {
          onGetQaDetailsReplyResult(response.body());
        } else {
          onGetQaDetailsReplyError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse<QaReplyListData>> call, Throwable t) {
        onGetQaDetailsReplyError(null);
      }
    });
  }

  /**
   * Same decision order as onGetQaDetailsResult, but routed to the view's reply-list callbacks.
   */
  private void onGetQaDetailsReplyResult(CommonResponse<QaReplyListData> response) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      inter.onGetQaDetailsReplyError(null);
      return;
    }
    if (response.isSuccess()) {
      inter.onGetQaDetailsReplyResult(response);
    } else {
      inter.onGetQaDetailsReplyError(response.getMsg());
    }
  }

  private void onGetQaDetailsReplyError(String error) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onGetQaDetailsReplyError(error);
  }

  // 关注
  public void followQa(String id) {
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    Gson gson = new Gson();

    // The id is wrapped in a SignalIdRequestBean and serialized by Gson, so the server receives it
    // inside a JSON object body.
    SignalIdRequestBean bean = new SignalIdRequestBean();
    bean.setId(id);
    String json = gson.toJson(bean);

    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

    mFollowQaCall = daoInter.followQa(requestBody);
    mFollowQaCall.enqueue(new Callback<CommonResponse>() {
      @Override
      public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response != null) {
          onFollowQaResult(response.body());
        } else {
          onFollowQaError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse> call, Throwable t) {
        onFollowQaError(null);
      }
    });
  }

  /**
   * On success the view receives the response itself; its data is not inspected here.
   */
  private void onFollowQaResult(CommonResponse<Boolean> response) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      inter.onFollowQaError(null);
      return;
    }
    if (response.isSuccess()) {
      inter.onFollowQaResult(response);
    } else {
      inter.onFollowQaError(response.getMsg());
    }
  }

  private void onFollowQaError(String error) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onFollowQaError(error);
  }

  // 点赞-回答
  public void diggQaReply(final QaReplyContentData qaReplyContentData) {
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    Gson gson = new Gson();
    SignalIdRequestBean bean = new SignalIdRequestBean();
    bean.setId(qaReplyContentData.getId());
    String json = gson.toJson(bean);

    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

    mDiggQaReplyCall = daoInter.diggQaReply(requestBody);
    mDiggQaReplyCall.enqueue(new Callback<CommonResponse>() {
      @Override
      public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response != null) {
          // The reply object travels with every outcome, success or error, so the view knows which
          // reply to update.
          onDiggQaReplyResult(response.body(), qaReplyContentData);
        } else {
          onDiggQaReplyError(null, qaReplyContentData);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse> call, Throwable t) {
        onDiggQaReplyError(null, qaReplyContentData);
      }
    });
  }

  /**
   * Follows the same decision order as the other result handlers and passes the reply in every
   * branch that reaches the view.
   */
  private void onDiggQaReplyResult(CommonResponse response, QaReplyContentData qaReplyContentData) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      inter.onDiggQaReplyError(null, qaReplyContentData);
      return;
    }
    if (response.isSuccess()) {
      inter.onDiggQaReplyResult(response, qaReplyContentData);
    } else {
      inter.onDiggQaReplyError(response.getMsg(), qaReplyContentData);
    }
  }

  private void onDiggQaReplyError(String error, QaReplyContentData qaReplyContentData) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onDiggQaReplyError(error, qaReplyContentData);
  }

  // 评论-回答
  public void submitComment(SubmitCommentRequestBean submitCommentRequestBean) {
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    // The comment bean is serialized whole, with no checks here on its contents.
    String json = new Gson().toJson(submitCommentRequestBean);
    mCommentSubmitCall = daoInter.qaReplyComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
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

  /**
   * Success hands the view the response carrying the CommentResultData; failure passes the server
   * message or null.
   */
  private void onCommentResult(CommonResponse<CommentResultData> response) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      inter.onCommentError(null);
      return;
    }
    if (response.isSuccess()) {
      inter.onCommentResult(response);
    } else {
      inter.onCommentError(response.getMsg());
    }
  }

  private void onCommentError(String error) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onCommentError(error);
  }

  // 删除
  public void delQa(final SignalIdRequestBean signalIdRequestBean) {
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    // The whole bean is sent, while the success path later reads only its id, at response time, to
    // tell the view which entry was removed.
    String json = new Gson().toJson(signalIdRequestBean);
    mDelQaCall = daoInter.delQa(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    mDelQaCall.enqueue(new Callback<CommonResponse>() {
      @Override
      public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response != null) {
          onDelQaResult(response.body(), signalIdRequestBean.getId());
        } else {
          onDelQaError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse> call, Throwable t) {
        onDelQaError(null);
      }
    });
  }

  /**
   * Unlike the other handlers, success reports through onDelDataResult with the deleted id, and
   * every failure goes to onDelDataError with a message or null.
   */
  private void onDelQaResult(CommonResponse response, String id) {
    QaDetailsInter inter = getViewInterface();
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

  private void onDelQaError(String error) {
    QaDetailsInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onDelDataError(error);
  }
}
