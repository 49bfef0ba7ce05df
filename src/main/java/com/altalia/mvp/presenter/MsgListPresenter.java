/*
 * Loads one page of the message list for a given type and reports it to a MsgListInter view. The
 * paging bean is turned into query parameters, and the call is kept so cancelRequest can cancel
 * it. A present body goes to a handler that splits on isSuccess(); an empty body or a network
 * failure reports a null message.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MsgListInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.MsgDaoInter;
import com.altalia.response.bean.MsgListData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MsgListPresenter extends MVPBasePresenter<MsgListInter> {

    /**
     * Holds only the latest list call. Each getMsgList call overwrites it, so cancelRequest
     * cancels only the most recent page request.
     */
    private Call<CommonResponse<MsgListData>> mMsgListCall;


    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mMsgListCall);
    }

    public void getMsgList(PagerRequestBean pagerRequestBean) {
        MsgDaoInter inter = getRetrofit().create(MsgDaoInter.class);
        // The map becomes the query string: type as given, with page and size turned to text. For
        // example, page 3 with size 20 sends "3" and "20". Capacity 6 leaves room for these three
        // entries.
        HashMap<String, String> map = new HashMap<>(6);
        StringUtils.buildMapKeyValue(map, "type", pagerRequestBean.getType());
        StringUtils.buildMapKeyValue(map, "page", String.valueOf(pagerRequestBean.getPage()));
        StringUtils.buildMapKeyValue(map, "size", String.valueOf(pagerRequestBean.getSize()));
        mMsgListCall = inter.getMsgList(map);
        mMsgListCall.enqueue(new Callback<CommonResponse<MsgListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<MsgListData>> call,
                                   Response<CommonResponse<MsgListData>> response) {
                CommonResponse<MsgListData> msgListDataCommonResponse = response != null ?
                        response.body() : null;
                if (msgListDataCommonResponse != null) {
                    onGetMsgListResult(msgListDataCommonResponse);
                } else {
                    onGetMsgListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<MsgListData>> call, Throwable t) {
                // The throwable is not passed on; the view receives null.
                onGetMsgListError(null);
            }
        });
    }

    private void onGetMsgListResult(CommonResponse<MsgListData> msgListDataCommonResponse) {
        MsgListInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }

        // getMsgList filters out null bodies before calling this method, so this branch is not
        // taken from there. A refused request forwards the server's getMsg() text instead.
        if (msgListDataCommonResponse == null) {
            mvpViewInterface.onGetMsgListError(null);
        } else if (msgListDataCommonResponse.isSuccess()) {
            mvpViewInterface.onGetMsgListResult(msgListDataCommonResponse);
        } else {
            mvpViewInterface.onGetMsgListError(msgListDataCommonResponse.getMsg());
        }
    }

    private void onGetMsgListError(String error) {
        MsgListInter mvpViewInterface = getViewInterface();
        if (mvpViewInterface == null) {
            return;
        }
        mvpViewInterface.onGetMsgListError(error);
    }
}
