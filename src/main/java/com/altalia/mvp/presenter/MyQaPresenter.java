/*
 * Loads one page of a Qa list from one of two endpoints and reports the result to the attached
 * view. getMyQaList copies page, id, size, ts and type from the request bean into a query map,
 * stores the resulting call in mMyQaCall and enqueues it. The callback sends a body to
 * onGetMyQaResult and any failure to onGetMyQaError. Both drop the outcome when no view is
 * attached. cancelRequest cancels the call held in the field.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MyQaInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.UserDaoInter;
import com.altalia.response.bean.QaSimpleListData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class MyQaPresenter extends MVPBasePresenter<MyQaInter> {
    /**
     * Overwritten on each getMyQaList call, so only the latest call can be cancelled through
     * cancelRequest.
     */
    private Call<CommonResponse<QaSimpleListData>> mMyQaCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mMyQaCall);
    }

    public void getMyQaList(PagerRequestBean requestBean) {
        Retrofit retrofit = getRetrofit();
        UserDaoInter userDaoInter = retrofit.create(UserDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        // page and size are ints converted to strings; id, ts and type are passed on exactly as
        // the bean holds them.
        StringUtils.buildMapKeyValue(params, "page", String.valueOf(requestBean.getPage()));
        StringUtils.buildMapKeyValue(params, "id", requestBean.getId());
        StringUtils.buildMapKeyValue(params, "size", String.valueOf(requestBean.getSize()));
        StringUtils.buildMapKeyValue(params, "ts", requestBean.getTs());
        StringUtils.buildMapKeyValue(params, "type", requestBean.getType());
        // The flag selects the myFollowQa endpoint instead of myQa; both receive the same
        // parameter map.
        if (requestBean.isFlag()) {
            mMyQaCall = userDaoInter.myFollowQa(params);
        } else {
            mMyQaCall = userDaoInter.myQa(params);
        }
        mMyQaCall.enqueue(new Callback<CommonResponse<QaSimpleListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<QaSimpleListData>> call, Response<CommonResponse<QaSimpleListData>> response) {
                if (response != null) {
                    onGetMyQaResult(response.body());
                } else {
                    onGetMyQaError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<QaSimpleListData>> call, Throwable t) {
                // The throwable is dropped, so transport errors reach the view with a null
                // message.
                onGetMyQaError(null);
            }
        });
    }

    private void onGetMyQaResult(CommonResponse<QaSimpleListData> result) {
        MyQaInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        // A null body, which Retrofit gives for a non-2xx status, reports an error with no
        // message, while a server-side failure carries the server's msg text.
        if (result == null) {
            viewInterface.onGetMyQaError(null);
        } else {
            if (result.isSuccess()) {
                viewInterface.onGetMyQaResult(result);
            } else {
                viewInterface.onGetMyQaError(result.getMsg());
            }
        }
    }

    private void onGetMyQaError(String message) {
        MyQaInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetMyQaError(message);
    }
}
