/*
 * Fetches one page of the Q&A list for a QaInter view, choosing one of two endpoints from the
 * request bean's fromPage value, and keeps the single call so cancelRequest can stop it.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.QaInter;
import com.altalia.request.bean.GetQaListRequestBean;
import com.altalia.request.retrofit.QaDaoInter;
import com.altalia.response.bean.QaListData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QaPresenter extends MVPBasePresenter<QaInter> {
  private Call<CommonResponse<QaListData>> mQaListCall;

  @Override
  public void cancelRequest() {
    super.cancelRequest();
    cancelCall(mQaListCall);
  }

  public void getQaList(GetQaListRequestBean getQaListRequestBean) {
    QaDaoInter daoInter = getRetrofit().create(QaDaoInter.class);
    HashMap<String, String> params = new HashMap<>();
    // The page number is sent as text in the query map; for example, page 2 becomes "2".
    StringUtils.buildMapKeyValue(params, "page", String.valueOf(getQaListRequestBean.getPage()));
    // fromPage 1 is the user detail page, which also sends the query
    if (getQaListRequestBean.getFromPage() != 1) {
      mQaListCall = daoInter.getQaList(params);
    } else {
      // The query key is added only on this branch, so other pages send the page number alone.
      StringUtils.buildMapKeyValue(params, "query", getQaListRequestBean.getQuery());
      mQaListCall = daoInter.getQaListFromUserDetail(params);
    }
    // Both endpoints share one callback and one stored call, so a second getQaList before the
    // first returns replaces the call that cancelRequest would cancel.
    mQaListCall.enqueue(new Callback<CommonResponse<QaListData>>() {
      @Override
      public void onResponse(Call<CommonResponse<QaListData>> call, Response<CommonResponse<QaListData>> response) {
        if (response != null) {
          onGetQaListResult(response.body());
        } else {
          onGetQaListError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse<QaListData>> call, Throwable t) {
        onGetQaListError(null);
      }
    });
  }

  /**
   * A missing view drops the result. A null body, which Retrofit also gives for non-2xx replies,
   * becomes a null-message error.
   */
  private void onGetQaListResult(CommonResponse<QaListData> response) {
    QaInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      inter.onGetQaListError(null);
      return;
    }
    if (response.isSuccess()) {
      inter.onGetQaListResult(response);
    } else {
      inter.onGetQaListError(response.getMsg());
    }
  }

  private void onGetQaListError(String error) {
    QaInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onGetQaListError(error);
  }
}
