/*
 * Searches circles by type and text and lets the user join one from the results. searchCircleList
 * sends page, type and search as a query map, and joinCircle posts a LeaveCircleRequestBean as
 * JSON. Each call is kept in its own field so cancelRequest can cancel both, and cancelRequest
 * also calls onDestory on the JoinCircleManager singleton. Search results pass a success check
 * that reports failures without the server message. Join results forward the server message and
 * echo the request bean back to the view.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CircleSearchInter;
import com.altalia.mvp.inter.JoinCircleInter;
import com.altalia.other.manager.JoinCircleManager;
import com.altalia.request.bean.CircleSearchRequestBean;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.bean.CircleListData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CircleSearchPresenter extends MVPBasePresenter<CircleSearchInter> {

    /**
     * Pending search call, replaced on each searchCircleList.
     */
    private Call<CommonResponse<CircleListData>> mSearchCircleListCall;

    /**
     * Pending join call, replaced on each joinCircle.
     */
    private Call<CommonResponse> mJoinCircleCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mSearchCircleListCall);
        cancelCall(mJoinCircleCall);
        // Cleanup also calls into the shared JoinCircleManager singleton, not just this
        // presenter's own calls.
        JoinCircleManager.getInstance().onDestory();
    }

    public void searchCircleList(CircleSearchRequestBean circleSearchRequestBean) {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        HashMap<String, String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map, "page", String.valueOf(circleSearchRequestBean.getPage()));
        // The bean's id field is sent under the key type.
        StringUtils.buildMapKeyValue(map, "type", circleSearchRequestBean.getId());
        StringUtils.buildMapKeyValue(map, "search", circleSearchRequestBean.getSearch());
        mSearchCircleListCall = circleDaoInter.searchCircleData(map);
        mSearchCircleListCall.enqueue(new Callback<CommonResponse<CircleListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CircleListData>> call,
                                   Response<CommonResponse<CircleListData>> response) {
                if (response != null) {
                    onGetCircleListResult(response.body());
                } else {
                    onGetCircleListFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CircleListData>> call, Throwable t) {
                // A transport failure reports the Throwable's message.
                onGetCircleListFailed(t.getMessage());
            }
        });
    }

    private void onGetCircleListResult(CommonResponse<CircleListData> commonResponse) {
        CircleSearchInter viewInterface = getViewInterface();
        // With no view, onGetCircleListFailed returns at once, so this branch shows an error only
        // when the view exists and the body is missing.
        if (viewInterface == null || commonResponse == null) {
            onGetCircleListFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onGetCircleListResult(commonResponse);
        } else {
            // A rejected search is reported with a null message.
            onGetCircleListFailed(null);
        }
    }

    private void onGetCircleListFailed(String error) {
        CircleSearchInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetCircleListFailed(error);
    }

    /**
     * The bean is captured by the callback and returned to the view on success, so the view knows
     * which circle the join was for.
     */
    public void joinCircle(LeaveCircleRequestBean leaveCircleRequestBean) {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(leaveCircleRequestBean);
        // This uses the RequestBody.create overload that takes the content first and the media
        // type second; the body is the same kind of JSON as elsewhere.
        mJoinCircleCall = circleDaoInter.joinCircle(RequestBody
                .create(json, MediaType.parse("application/json; charset=utf-8")));
        mJoinCircleCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onJoinCircleResult(response.body(), leaveCircleRequestBean);
                } else {
                    onJoinCircleFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A join failure reaches the view with no message.
                onJoinCircleFailed(null);
            }
        });
    }

    private void onJoinCircleResult(CommonResponse commonResponse, LeaveCircleRequestBean leaveCircleRequestBean) {
        // The view is used here as a JoinCircleInter, the interface that declares the join
        // callbacks.
        JoinCircleInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        if (commonResponse == null) {
            viewInterface.onJoinCircleFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            viewInterface.onJoinCircleResult(commonResponse, leaveCircleRequestBean);
        } else {
            // A rejected join forwards the server message.
            viewInterface.onJoinCircleFailed(commonResponse.getMsg());
        }
    }

    private void onJoinCircleFailed(String error) {
        JoinCircleInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onJoinCircleFailed(error);
    }
}
