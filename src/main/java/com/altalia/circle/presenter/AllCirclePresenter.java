/*
 * Loads the circle list grouped by type and runs circle searches through Retrofit, then reports
 * each outcome to the AllCircleInter view. Each public method creates a CircleDaoInter, stores the
 * enqueued Call in a field so cancelRequest can cancel it, and routes the callback into a private
 * success handler. That handler forwards the body only when getViewInterface() returns a view, the
 * body is non-null and isSuccess() holds. Every other path ends in the matching failure handler,
 * which drops the result when there is no view.
 */
package com.altalia.circle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.circle.inter.AllCircleInter;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.circle.CircleData;
import com.altalia.response.circle.CircleTypeData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCirclePresenter extends MVPBasePresenter<AllCircleInter> {

  /**
   * Holds only the latest list call: calling getCircleListData again overwrites it, so
   * cancelRequest then reaches only the newer call.
   */
  private Call<CommonListResponse<CircleTypeData>> circleListDataCall;

  private Call<CommonListResponse<CircleData>> searchCircleCall;

  /**
   * Cancels the base class requests first, then both calls this presenter may have enqueued.
   */
  @Override public void cancelRequest() {
    super.cancelRequest();
    cancelCall(circleListDataCall);
    cancelCall(searchCircleCall);
  }

  public void getCircleListData() {
    CircleDaoInter circleDaoInter = getRetrofit().create(CircleDaoInter.class);
    circleListDataCall = circleDaoInter.getCircleListData();
    circleListDataCall.enqueue(new Callback<CommonListResponse<CircleTypeData>>() {
      @Override
      public void onResponse(Call<CommonListResponse<CircleTypeData>> call,
          Response<CommonListResponse<CircleTypeData>> response) {
        // response.body() is null for an unsuccessful HTTP status. The success handler turns a
        // null body into a failure with a null message.
        if (response != null) {
          onGetCircleListDataSuccess(response.body());
        } else {
          onGetCircleListDataFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonListResponse<CircleTypeData>> call, Throwable t) {
        // The throwable's message, which can itself be null, becomes the failure text.
        onGetCircleListDataFailed(t.getMessage());
      }
    });
  }

  private void onGetCircleListDataSuccess(CommonListResponse<CircleTypeData> response) {
    AllCircleInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      // A body with isSuccess() false becomes a failure with no message, so the server's text is
      // not passed on here.
      if (response.isSuccess()) {
        viewInterface.onGetCircleListDataSuccess(response);
      } else {
        onGetCircleListDataFailed(null);
      }
    } else {
      // This branch runs when there is no view or the body is null. The failure handler then does
      // nothing without a view, and otherwise reports null.
      onGetCircleListDataFailed(null);
    }
  }

  private void onGetCircleListDataFailed(String message) {
    AllCircleInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onGetCircleListDataFailed(message);
  }

  /**
   * searchText goes to CircleDaoInter.onSearchCircle unchanged. The results pass the same null and
   * isSuccess() checks as the list load.
   */
  public void onSearchCircle(String searchText) {
    CircleDaoInter circleDaoInter = getRetrofit().create(CircleDaoInter.class);
    searchCircleCall = circleDaoInter.onSearchCircle(searchText);
    searchCircleCall.enqueue(new Callback<CommonListResponse<CircleData>>() {
      @Override
      public void onResponse(Call<CommonListResponse<CircleData>> call,
          Response<CommonListResponse<CircleData>> response) {
        if (response != null) {
          onSearchCircleSuccess(response.body());
        } else {
          onSearchCircleFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonListResponse<CircleData>> call, Throwable t) {
        onSearchCircleFailed(t.getMessage());
      }
    });
  }

  private void onSearchCircleSuccess(CommonListResponse<CircleData> response) {
    AllCircleInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      if (response.isSuccess()) {
        viewInterface.onSearchCircleSuccess(response);
      } else {
        onSearchCircleFailed(null);
      }
    } else {
      onSearchCircleFailed(null);
    }
  }

  private void onSearchCircleFailed(String message) {
    AllCircleInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onSearchCircleFailed(message);
  }
}
