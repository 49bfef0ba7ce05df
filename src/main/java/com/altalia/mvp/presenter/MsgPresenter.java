/*
 * Fetches the count of new messages from the server and reports it to the attached view.
 * getNewMsgNum starts an asynchronous Retrofit call and keeps it in a field so cancelRequest can
 * cancel it. The callback sends every outcome to onGetMsgNumResult or onGetMsgNumError, and both
 * drop the result when no view is attached.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MsgInter;
import com.altalia.request.retrofit.MsgDaoInter;
import com.altalia.response.bean.MsgNumData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MsgPresenter extends MVPBasePresenter<MsgInter> {
    /**
     * Holds only the most recent call: a second getNewMsgNum overwrites it, so cancelRequest can
     * cancel just that one.
     */
    private Call<CommonResponse<MsgNumData>> mMsgNewNumCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mMsgNewNumCall);
    }

    public void getNewMsgNum() {
        MsgDaoInter msgNumDaoInter = getRetrofit().create(MsgDaoInter.class);
        mMsgNewNumCall = msgNumDaoInter.getNewMsg();
        mMsgNewNumCall.enqueue(new Callback<CommonResponse<MsgNumData>>() {
            @Override
            public void onResponse(Call<CommonResponse<MsgNumData>> call, Response<CommonResponse<MsgNumData>> response) {
                if (response != null) {
                    // An HTTP error reply from Retrofit has a null body, which onGetMsgNumResult
                    // reports as an error with no message.
                    onGetMsgNumResult(response.body());
                } else {
                    onGetMsgNumError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<MsgNumData>> call, Throwable t) {
                // The Throwable is dropped, so the view gets a null message.
                onGetMsgNumError(null);
            }
        });
    }

    private void onGetMsgNumResult(CommonResponse<MsgNumData> msgNumData) {
        MsgInter msgInter = getViewInterface();
        if (msgInter == null) {
            return;
        }
        if (msgNumData == null) {
            msgInter.onGetMsgNumError(null);
            return;
        }
        if (msgNumData.isSuccess()) {
            msgInter.onGetMsgNumResult(msgNumData);
        } else {
            msgInter.onGetMsgNumError(msgNumData.getMsg());
        }
    }

    private void onGetMsgNumError(String msg) {
        MsgInter msgInter = getViewInterface();
        if (msgInter == null) {
            return;
        }
        msgInter.onGetMsgNumError(msg);
    }

}
