/*
 * Loads one page of hot news articles for an id and tells the view whether that page came from a
 * refresh or a further load. The id and page number go into a map that becomes the request. The
 * isRefresh flag is captured by the callback and carried through every success and failure path,
 * so the view can either replace or extend its list. cancelRequest cancels the stored calls after
 * the base class cleanup.
 */
package com.altalia.vehicle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.VehicleDaoInter;
import com.altalia.response.vehicle.DealerHotNewsListData;
import com.altalia.utils.StringUtils;
import com.altalia.vehicle.inter.VehicleHotNewsListInter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleHotNewsListPresenter extends MVPBasePresenter<VehicleHotNewsListInter> {

    private Call<CommonResponse<DealerHotNewsListData>> hotNewsListDataCall;
    private Call<CommonResponse<String>> thumbUpArticleCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(hotNewsListDataCall);
        cancelCall(thumbUpArticleCall);
    }

    //获取热点新闻文章列表
    public void getHotNewsListData(final String id, final boolean isRefresh, int mCurrentPageNum) {
        VehicleDaoInter vehicleDaoInter = getRetrofit().create(VehicleDaoInter.class);
        HashMap<String, Object> postParams = new HashMap<>();
        // Both entries go in through StringUtils.buildMapKeyObjValue rather than a plain put; the
        // int page number is boxed to an Integer.
        StringUtils.buildMapKeyObjValue(postParams, "id", id);
        StringUtils.buildMapKeyObjValue(postParams, "page", mCurrentPageNum);
        hotNewsListDataCall = vehicleDaoInter.getHotNewsListData(postParams);
        hotNewsListDataCall.enqueue(new Callback<CommonResponse<DealerHotNewsListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<DealerHotNewsListData>> call, Response<CommonResponse<DealerHotNewsListData>> response) {
                if (response != null)
                    onGetHotNewsListDataSuccess(response.body(), isRefresh);
                else
                    onGetHotNewsListDataFailed(null, isRefresh);
            }

            @Override
            public void onFailure(Call<CommonResponse<DealerHotNewsListData>> call, Throwable t) {
                // A network failure passes the throwable's message along with the same isRefresh
                // flag the request was made with.
                onGetHotNewsListDataFailed(t.getMessage(), isRefresh);
            }
        });
    }

    private void onGetHotNewsListDataSuccess(CommonResponse<DealerHotNewsListData> response, boolean isRefresh) {
        VehicleHotNewsListInter viewInterface = getViewInterface();
        // On this path a missing view returns without calling the failure handler, so the result
        // is simply dropped.
        if (viewInterface == null)
            return;
        // The null check runs first so isSuccess is never called on a missing body. A null body,
        // for example from a non-2xx status, and an unsuccessful response both end in a failure
        // with a null message.
        if (response != null && response.isSuccess()) {
            viewInterface.onGetHotNewsListDataSuccess(response, isRefresh);
        } else {
            onGetHotNewsListDataFailed(null, isRefresh);
        }
    }

    private void onGetHotNewsListDataFailed(String message, boolean isRefresh) {
        VehicleHotNewsListInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onGetHotNewsListDataFailed(message, isRefresh);
    }
}
