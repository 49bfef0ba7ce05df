/*
 * Fetches the friend-discovery data with one Retrofit call and reports it to the attached
 * FindFriendsInter view. getFriends enqueues the request, and its callback routes the body to
 * onGetFriendsResult. That method forwards successes and turns a missing body or an unsuccessful
 * response into onGetFriendsError, while transport failures go straight to the error path with a
 * null message. Nothing reaches the view once getViewInterface returns null.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.FindFriendsInter;
import com.altalia.request.retrofit.FindFriendsDaoInter;
import com.altalia.response.bean.FindFriendsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindFriendsPresenter extends MVPBasePresenter<FindFriendsInter> {
    private Call<CommonResponse<FindFriendsData>> mCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCall);
    }

    public void getFriends() {
        FindFriendsDaoInter findFriendsDaoInter = getRetrofit().create(FindFriendsDaoInter.class);
        // Replaces any earlier call in mCall, so cancelRequest can only cancel the most recent
        // fetch.
        mCall = findFriendsDaoInter.getFriends();
        mCall.enqueue(new Callback<CommonResponse<FindFriendsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<FindFriendsData>> call, Response<CommonResponse<FindFriendsData>> response) {
                if (null != response) {
                    onGetFriendsResult(response.body());
                } else {
                    onGetFriendsError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<FindFriendsData>> call, Throwable t) {
                onGetFriendsError(null);
            }
        });
    }

    private void onGetFriendsResult(CommonResponse<FindFriendsData> result) {
        FindFriendsInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        // A null body comes from a non-2xx HTTP status; it is reported without a message.
        if (null == result) {
            viewInter.onGetFriendsError(null);
        } else {
            if (result.isSuccess()) {//成功
                viewInter.onGetFriendsResult(result);
            } else {//失败
                viewInter.onGetFriendsError(result.getMsg());
            }
        }
    }

    private void onGetFriendsError(String msg) {
        FindFriendsInter viewInter = getViewInterface();
        if (null == viewInter) {
            return;
        }
        viewInter.onGetFriendsError(msg);
    }
}
