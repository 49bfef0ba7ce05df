/*
 * Registers a user and requests a code, both through the user Retrofit instance rather than the
 * base one. Getting a code takes two stages: checkPhone runs first, and only data equal to TRUE
 * leads to getCodeReal, which sends the actual getCode request from inside the
 * RobotCheckUtil.check callback. A successful registration reads the Authorization header from the
 * raw response and passes it to the view, decoded by UserHelper, along with the body.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.mvp.inter.GetCodeInter;
import com.altalia.mvp.inter.RegisterInter;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.RegisterRequestBean;
import com.altalia.request.retrofit.GetCodeDaoInter;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.utils.RobotCheckUtil;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RegisterPresenter extends MVPBasePresenter<RegisterInter> {
  private Call<CommonResponse<Boolean>> mGetCodeCall;
  private Call<CommonResponse<String>> mRegisterCall;
  private Call<CommonResponse> mGetRealCodeCall;

  @Override
  public void cancelRequest() {
    super.cancelRequest();
    cancelCall(mGetCodeCall);
    cancelCall(mGetRealCodeCall);
    cancelCall(mRegisterCall);
  }

  public void registerUser(RegisterRequestBean registerRequestBean) {
    Retrofit retrofit = getUserRetrofit();
    UserDaoInter daoInter = retrofit.create(UserDaoInter.class);
    String json = new Gson().toJson(registerRequestBean);
    RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
    mRegisterCall = daoInter.register(requestBody);
    mRegisterCall.enqueue(new Callback<CommonResponse<String>>() {
      @Override
      public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {
        if (response != null) {
          // The raw response is passed along because the token sits in its headers, not in the
          // body.
          onRegisterResult(response.body(), response);
        } else {
          onRegisterError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
        onRegisterError(null);
      }
    });
  }

  /**
   * Final so the first-stage callback can hand the same bean to the second stage.
   */
  public void getCode(final GetCodeRequestBean getCodeRequestBean) {
    Retrofit retrofit = getUserRetrofit();
    GetCodeDaoInter daoInter = retrofit.create(GetCodeDaoInter.class);

    String json = new Gson().toJson(getCodeRequestBean);
    mGetCodeCall = daoInter.checkPhone(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    mGetCodeCall.enqueue(new Callback<CommonResponse<Boolean>>() {
      @Override
      public void onResponse(Call<CommonResponse<Boolean>> call, Response<CommonResponse<Boolean>> response) {
        if (response != null) {
          CommonResponse<Boolean> commonResponse = response.body();
          if (commonResponse == null) {
            // A null body, as for a non-2xx reply, goes through onGetCodeResult, which reports it
            // as an error with a null message.
            onGetCodeResult(null);
          } else {
            // getData() returns a Boolean, and a body with null data is handled like false.
            if (Boolean.TRUE.equals(commonResponse.getData())) {
              getCodeReal(getCodeRequestBean);
            } else {
              // The second stage is skipped, and the server message, possibly null, goes to the
              // view.
              onGetCodeError(commonResponse.getMsg());
            }
          }
        } else {
          onGetCodeError(null);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse<Boolean>> call, Throwable t) {
        onGetCodeResult(null);
      }
    });
  }

  private void getCodeReal(GetCodeRequestBean getCodeRequestBean) {
    Retrofit retrofit = getUserRetrofit();
    GetCodeDaoInter daoInter = retrofit.create(GetCodeDaoInter.class);
    Gson gson = new Gson();
    // The request is built and sent only inside the callback given to RobotCheckUtil.check, so
    // whether and when it runs is decided there. The proxy and Gson created above are captured by
    // that callback.
    RobotCheckUtil.check(getCodeRequestBean, () -> {
      // A view detached before the check finished skips the request.
      RegisterInter inter = getViewInterface();
      if (inter == null) {
        return;
      }
      inter.showLoadingView();
      // Serialized inside the callback, so the JSON reflects the bean as it is after the check.
      String json = gson.toJson(getCodeRequestBean);
      mGetRealCodeCall = daoInter.getCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
      mGetRealCodeCall.enqueue(new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
          if (response != null) {
            onGetCodeResult(response.body());
          } else {
            onGetCodeResult(null);
          }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
          onGetCodeResult(null);
        }
      });
    });
  }

  private void onGetCodeResult(CommonResponse response) {
    // Assigning the RegisterInter view to a GetCodeInter compiles only because RegisterInter is a
    // GetCodeInter, and the code callbacks belong to that interface.
    GetCodeInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    if (response == null) {
      onGetCodeError(null);
      return;
    }
    if (response.isSuccess()) {
      inter.onGetCodeResult(response);
    } else {
      inter.onGetCodeError(response.getMsg());
    }
  }

  private void onGetCodeError(String error) {
    GetCodeInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onGetCodeError(error);
  }

  private void onRegisterResult(CommonResponse<String> response, Response rawResponse) {
    RegisterInter inter = getViewInterface();
    // A missing view and a null body share one path here. onRegisterError then returns silently
    // when the view is gone, so only a null body reaches the view as an error.
    if (inter == null || response == null) {
      onRegisterError(null);
      return;
    }
    if (response.isSuccess()) {
      // OkHttp's Headers.get returns null when the header is absent, and that value goes to
      // decodeJwt unchanged.
      String token = rawResponse.headers().get("Authorization");
      inter.onRegisterResult(response, UserHelper.getInstance().decodeJwt(token));
    } else {
      onRegisterError(response.getMsg());
    }

  }

  private void onRegisterError(String error) {
    RegisterInter inter = getViewInterface();
    if (inter == null) {
      return;
    }
    inter.onRegisterError(error);
  }
}
