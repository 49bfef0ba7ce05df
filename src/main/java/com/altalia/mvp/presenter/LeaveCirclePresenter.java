/*
 * Joins and leaves a circle, and loads a first page of its members, for the attached
 * LeaveCircleInter view. Join and leave serialise the same LeaveCircleRequestBean to JSON, send it
 * to different CircleDaoInter endpoints through Retrofit, and keep the call so cancelRequest can
 * stop it. Their callbacks go through a result method that checks the view, the body and
 * isSuccess. The member list uses an RxJava observable instead, registered with addSubscription,
 * and reports through a single view callback that carries a status code.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.JoinCircleInter;
import com.altalia.mvp.inter.LeaveCircleInter;
import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.HttpObserver;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.request.retrofit.NewCircleDaoInter;
import com.altalia.response.bean.CircleUsersData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaveCirclePresenter extends MVPBasePresenter<LeaveCircleInter> {

    /**
     * Only the latest join and the latest leave call are kept; a repeated request replaces the
     * stored one.
     */
    private Call<CommonResponse> mLeaveCircleCall;
    private Call<CommonResponse> mJoinCircleCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mLeaveCircleCall);
        cancelCall(mJoinCircleCall);
    }

    /**
     * Uses the same bean type as leaveCircle; only the endpoint and the stored field differ.
     */
    public void joinCircle(LeaveCircleRequestBean leaveCircleRequestBean) {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(leaveCircleRequestBean);
        RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        mJoinCircleCall = circleDaoInter.joinCircle(requestBody);
        mJoinCircleCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onJoinCircleResult(response.body());
                } else {
                    onJoinCircleFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onJoinCircleFailed(null);
            }
        });
    }

    /**
     * Always asks for page 1 with a size of 26. The view gets status 0 with the list and total
     * count, status 1 after an exception, or status 2 when the server reports a data error or
     * sends no data.
     */
    public void getMemberDatas(String circleId) {
        HashMap<String, String> map = new HashMap<>();
        StringUtils.buildMapKeyValue(map, "circle_id", circleId);
        StringUtils.buildMapKeyValue(map, "page", "1");
        StringUtils.buildMapKeyValue(map, "size", "26");
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so the view callbacks run on the UI thread.
        addSubscription(ApiServiceFactory.createService(NewCircleDaoInter.class).
                circleMembers(map).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataList<CircleUsersData>>() {

            @Override
            public void onException(String msg) {
                // Each override calls super first, so the base observer's handling runs before the
                // view is told.
                super.onException(msg);
                LeaveCircleInter leaveCircleInter = getViewInterface();
                if (leaveCircleInter == null) {
                    return;
                }
                leaveCircleInter.onMemberDatasResult(1, null, 0);
            }

            @Override
            public void onSuccess(BaseResultDataList<CircleUsersData> baseResultInfo) {
                super.onSuccess(baseResultInfo);
                LeaveCircleInter leaveCircleInter = getViewInterface();
                if (leaveCircleInter == null) {
                    return;
                }
                // A successful reply with no payload is reported like a data error, status 2,
                // rather than as an empty list.
                if (baseResultInfo == null || baseResultInfo.data == null) {
                    leaveCircleInter.onMemberDatasResult(2, null, 0);
                } else {
                    leaveCircleInter.onMemberDatasResult(0, baseResultInfo.data.list, baseResultInfo.data.count);
                }
            }

            @Override
            public void onDataError(BaseResultDataList<CircleUsersData> baseResultInfo, String msg) {
                super.onDataError(baseResultInfo, msg);
                LeaveCircleInter leaveCircleInter = getViewInterface();
                if (leaveCircleInter == null) {
                    return;
                }
                leaveCircleInter.onMemberDatasResult(2, null, 0);
            }
        }));
    }

    private void onJoinCircleResult(CommonResponse commonResponse) {
        JoinCircleInter joinCircleInter = getViewInterface();
        if (joinCircleInter == null) {
            return;
        }

        // A null body, as Retrofit gives for a non-2xx reply, fails with no message; a failed
        // status passes the server's message.
        if (commonResponse == null) {
            joinCircleInter.onJoinCircleFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            joinCircleInter.onJoinCircleResult(commonResponse, null);
        } else {
            joinCircleInter.onJoinCircleFailed(commonResponse.getMsg());
        }
    }

    private void onJoinCircleFailed(String errorMsg) {
        JoinCircleInter joinCircleInter = getViewInterface();
        if (joinCircleInter == null) {
            return;
        }
        joinCircleInter.onJoinCircleFailed(errorMsg);
    }

    /**
     * Mirrors joinCircle against the leaveCircle endpoint, keeping its call in a separate field.
     */
    public void leaveCircle(LeaveCircleRequestBean leaveCircleRequestBean) {
        Retrofit retrofit = getRetrofit();
        CircleDaoInter circleDaoInter = retrofit.create(CircleDaoInter.class);
        Gson gson = new Gson();
        String json = gson.toJson(leaveCircleRequestBean);
        RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        mLeaveCircleCall = circleDaoInter.leaveCircle(requestBody);
        mLeaveCircleCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    onLeaveCircleResult(response.body());
                } else {
                    onLeaveCircleFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onLeaveCircleFailed(null);
            }
        });
    }

    private void onLeaveCircleResult(CommonResponse commonResponse) {
        LeaveCircleInter leaveCircleInter = getViewInterface();
        if (leaveCircleInter == null) {
            return;
        }

        if (commonResponse == null) {
            leaveCircleInter.onLeaveCircleFailed(null);
            return;
        }

        // Success hands the whole response to the view; a failed status passes only the server's
        // message.
        if (commonResponse.isSuccess()) {
            leaveCircleInter.onLeaveCircleResult(commonResponse);
        } else {
            leaveCircleInter.onLeaveCircleFailed(commonResponse.getMsg());
        }
    }

    private void onLeaveCircleFailed(String errorMsg) {
        LeaveCircleInter leaveCircleInter = getViewInterface();
        if (leaveCircleInter == null) {
            return;
        }
        leaveCircleInter.onLeaveCircleFailed(errorMsg);
    }
}
