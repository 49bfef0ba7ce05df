/*
 * Fetches the list of circle search types with a request that takes no parameters, and reports it
 * to the view. getSearchTypeList enqueues the call and keeps it in mSearchCircleTypeListCall for
 * cancelRequest. A successful body goes to onGetCircleTypeListResult. A null body, a rejected
 * response or a transport failure ends in onGetCircleTypeListFailed, which does nothing once the
 * view is detached.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CircleSearchTypeInter;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.bean.CircleSearchTypeListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CircleSearchTypePresenter extends MVPBasePresenter<CircleSearchTypeInter> {

    private Call<CommonResponse<CircleSearchTypeListData>> mSearchCircleTypeListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mSearchCircleTypeListCall);
    }

    public void getSearchTypeList() {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        // Each call replaces the stored one, so a repeat request leaves only the newest one
        // cancellable.
        mSearchCircleTypeListCall = circleDaoInter.searchCircleTypeData();
        mSearchCircleTypeListCall.enqueue(new Callback<CommonResponse<CircleSearchTypeListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CircleSearchTypeListData>> call,
                                   Response<CommonResponse<CircleSearchTypeListData>> response) {
                if (response != null) {
                    onGetCircleTypeListResult(response.body());
                } else {
                    onGetCircleTypeListFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CircleSearchTypeListData>> call, Throwable t) {
                // Only transport failures carry a message, taken from the Throwable.
                onGetCircleTypeListFailed(t.getMessage());
            }
        });
    }

    private void onGetCircleTypeListResult(CommonResponse<CircleSearchTypeListData> commonResponse) {
        CircleSearchTypeInter viewInterface = getViewInterface();
        // A null view and a null body share this branch; with no view the failure helper returns
        // without effect.
        if (viewInterface == null || commonResponse == null) {
            onGetCircleTypeListFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetCircleTypeListResult(commonResponse);
        } else {
            // A response rejected by isSuccess is reported with a null message.
            onGetCircleTypeListFailed(null);
        }
    }

    private void onGetCircleTypeListFailed(String error) {
        CircleSearchTypeInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetCircleTypeListFailed(error);
    }
}
