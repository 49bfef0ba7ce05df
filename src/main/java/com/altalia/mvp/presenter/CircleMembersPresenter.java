/*
 * Loads one page of a circle's member list and reports it to the view. getCircleMembers turns the
 * request bean's id, page and size into the query keys circle_id, page and size, enqueues the call
 * through CircleDaoInter and keeps it for cancelRequest. Responses go to onGetCircleMembersResult,
 * which passes on only successful bodies. Every other outcome ends in onGetCircleMembersFailed,
 * which needs an attached view to have any effect.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CircleMembersInter;
import com.altalia.request.bean.CircleMembersRequestBean;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.bean.CircleMembersListData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CircleMembersPresenter extends MVPBasePresenter<CircleMembersInter> {

    private Call<CommonResponse<CircleMembersListData>> mCircleMembersListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCircleMembersListCall);
    }

    public void getCircleMembers(CircleMembersRequestBean circleMembersRequestBean) {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        HashMap<String, String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map, "circle_id", circleMembersRequestBean.getId());
        // Page and size are converted with String.valueOf, so page 2 and size 20 are sent as "2"
        // and "20".
        StringUtils.buildMapKeyValue(map, "page", String.valueOf(circleMembersRequestBean.getPage()));
        StringUtils.buildMapKeyValue(map, "size", String.valueOf(circleMembersRequestBean.getSize()));
        // Each call replaces the stored one, so a repeat request leaves only the newest one
        // cancellable.
        mCircleMembersListCall = circleDaoInter.circleMembers(map);
        mCircleMembersListCall.enqueue(new Callback<CommonResponse<CircleMembersListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CircleMembersListData>> call,
                                   Response<CommonResponse<CircleMembersListData>> response) {
                if (response != null) {
                    onGetCircleMembersResult(response.body());
                } else {
                    onGetCircleMembersFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CircleMembersListData>> call, Throwable t) {
                // Unlike the null-body path, a transport failure hands the Throwable's message to
                // the view.
                onGetCircleMembersFailed(t.getMessage());
            }
        });
    }

    private void onGetCircleMembersResult(CommonResponse<CircleMembersListData> commonResponse) {
        CircleMembersInter viewInterface = getViewInterface();
        // A missing view and a missing body share this branch; with no view,
        // onGetCircleMembersFailed simply returns, so nothing is shown.
        if (viewInterface == null || commonResponse == null) {
            onGetCircleMembersFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetCircleMembersResult(commonResponse);
        } else {
            // A response that isSuccess rejects is reported with a null message, so the server's
            // msg is not shown.
            onGetCircleMembersFailed(null);
        }
    }

    private void onGetCircleMembersFailed(String error) {
        CircleMembersInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetCircleMembersFailed(error);
    }
}
