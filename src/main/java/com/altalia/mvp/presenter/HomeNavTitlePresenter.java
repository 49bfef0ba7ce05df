/*
 * Loads the home screen's navigation titles with one Retrofit call and delivers the list or an
 * error to the attached HomeNavTitleInter view. getHomeNavTitleDatas enqueues the call and keeps
 * it so cancelRequest can stop it. The callback passes the body to onGetHomeNavTitleResult, which
 * checks for a missing view, a null body and the isSuccess flag before choosing the view's result
 * or error callback.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.mvp.inter.HomeNavTitleInter;
import com.altalia.request.retrofit.HomeNavTitleDaoInter;
import com.altalia.response.bean.HomeNavTitleData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeNavTitlePresenter extends MVPBasePresenter<HomeNavTitleInter> {

    private Call<CommonListResponse<HomeNavTitleData>> mHomeNavTitleCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mHomeNavTitleCall);
    }

    public void getHomeNavTitleDatas() {
        mHomeNavTitleCall = getRetrofit().create(HomeNavTitleDaoInter.class).getHomeNavTitles();
        mHomeNavTitleCall.enqueue(new Callback<CommonListResponse<HomeNavTitleData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<HomeNavTitleData>> call, Response<CommonListResponse<HomeNavTitleData>> response) {
                // A non-2xx reply still arrives here, with a null body, which the result method
                // reports as an error with no message.
                if (response != null) {
                    onGetHomeNavTitleResult(response.body());
                } else {
                    onGetHomeNavTitleError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<HomeNavTitleData>> call, Throwable t) {
                onGetHomeNavTitleError(null);
            }
        });
    }

    private void onGetHomeNavTitleResult(CommonListResponse<HomeNavTitleData> commonListResponse) {
        HomeNavTitleInter homeNavTitleInter = getViewInterface();
        if (homeNavTitleInter == null) {
            return;
        }
        if (commonListResponse == null) {
            homeNavTitleInter.onGetHomeNavTitleError(null);
            return;
        }
        // Only a failed status carries the server's message to the view; transport failures and
        // null bodies send null.
        if (commonListResponse.isSuccess()) {
            homeNavTitleInter.onGetHomeNavTitleResult(commonListResponse);
        } else {
            homeNavTitleInter.onGetHomeNavTitleError(commonListResponse.getMsg());
        }
    }

    private void onGetHomeNavTitleError(String errorMessage) {
        HomeNavTitleInter homeNavTitleInter = getViewInterface();
        if (homeNavTitleInter == null) {
            return;
        }
        homeNavTitleInter.onGetHomeNavTitleError(errorMessage);
    }
}
