/*
 * Loads one circle's detail and sends a join request, reporting each outcome to a
 * CircleDetailInter view. Both requests go through CircleDaoInter, keep their Call in a field that
 * cancelRequest cancels, and hand the response body to a private handler. The detail handler turns
 * every non-success case into a failure with a null message. The join handler passes the server's
 * getMsg() when the body reports failure, and passes null when the body is missing or the call
 * fails in transport.
 */
package com.altalia.circle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.inter.CircleDetailInter;
import com.altalia.mvp.inter.JoinCircleInter;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.bean.CircleDetail;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleDetailPresenter extends MVPBasePresenter<CircleDetailInter> {

  private Call<CommonResponse<CircleDetail>> mCircleDetailCall;
  /**
   * A raw CommonResponse, because no typed payload is read from the join result here.
   */
  private Call<CommonResponse> mJoinCircleCall;

  /**
   * Cancels the base class requests, then the detail call and the join call.
   */
  @Override public void cancelRequest() {
    super.cancelRequest();
    cancelCall(mCircleDetailCall);
    cancelCall(mJoinCircleCall);
  }

  /**
   * circleId is passed unchanged to circleDetailData, and the body then goes through the detail
   * handler's checks.
   */
  public void getCircleDetail(String circleId) {
    CircleDaoInter circleDao = getRetrofit().create(CircleDaoInter.class);
    mCircleDetailCall = circleDao.circleDetailData(circleId);
    mCircleDetailCall.enqueue(new Callback<CommonResponse<CircleDetail>>() {
      @Override
      public void onResponse(Call<CommonResponse<CircleDetail>> call,
          Response<CommonResponse<CircleDetail>> response) {
        // A null body, which Retrofit returns for an unsuccessful HTTP status, becomes a failure
        // in onGetCircleDetailResult.
        if (response != null) {
          onGetCircleDetailResult(response.body());
        } else {
          onGetCircleDetailFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonResponse<CircleDetail>> call, Throwable t) {
        onGetCircleDetailFailed(t.getMessage());
      }
    });
  }

  /**
   * Forwards the detail only when there is a view, the body is non-null and isSuccess() holds.
   * Every other case reports null text.
   */
  private void onGetCircleDetailResult(CommonResponse<CircleDetail> circleDetailCommonResponse) {
    CircleDetailInter viewInterface = getViewInterface();
    if (viewInterface != null && circleDetailCommonResponse != null) {
      if (circleDetailCommonResponse.isSuccess()) {
        viewInterface.onGetCircleDetailResult(circleDetailCommonResponse);
      } else {
        onGetCircleDetailFailed(null);
      }
    } else {
      onGetCircleDetailFailed(null);
    }
  }

  private void onGetCircleDetailFailed(String text) {
    CircleDetailInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onGetCircleDetailFailed(text);
  }

  /**
   * The LeaveCircleRequestBean given by the caller is the join payload. It is serialized with Gson
   * into a UTF-8 JSON body.
   */
  public void joinCircle(LeaveCircleRequestBean leaveCircleRequestBean) {
    CircleDaoInter circleDao = getRetrofit().create(CircleDaoInter.class);
    RequestBody requestBody = RequestBody.create(new Gson().toJson(leaveCircleRequestBean),
        MediaType.parse("application/json; charset=utf-8"));
    mJoinCircleCall = circleDao.joinCircle(requestBody);
    mJoinCircleCall.enqueue(new Callback<CommonResponse>() {
      @Override public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response != null) {
          onJoinCircleResult(response.body());
        } else {
          onJoinCircleFailed(null);
        }
      }

      // Unlike the detail call, a transport failure here does not pass on the throwable's message,
      // so the view gets null.
      @Override public void onFailure(Call<CommonResponse> call, Throwable t) {
        onJoinCircleFailed(null);
      }
    });
  }

  /**
   * Checks the view first, so nothing is reported when there is none. Then it checks the body: a
   * null body means failure with no text.
   */
  private void onJoinCircleResult(CommonResponse commonResponse) {
    JoinCircleInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    if (commonResponse == null) {
      viewInterface.onJoinCircleFailed(null);
      return;
    }
    if (commonResponse.isSuccess()) {
      // The second argument to onJoinCircleResult is always null from this presenter.
      viewInterface.onJoinCircleResult(commonResponse, null);
    } else {
      // When the server reports failure, its own message reaches the view.
      viewInterface.onJoinCircleFailed(commonResponse.getMsg());
    }
  }

  /**
   * Used only for a missing response or a transport failure, and it always passes null.
   */
  private void onJoinCircleFailed(String text) {
    JoinCircleInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onJoinCircleFailed(text);
  }
}
