/*
 * Serves a shop page with two independent requests: the shop's details by id, and a paged list of
 * the shop's vehicles. Each public method stores its call in its own field, so cancelRequest can
 * cancel both at once. The list request carries an isMore flag from the caller through every
 * callback unchanged. This lets the view tell a first load from a next-page load on success and on
 * failure alike.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.retrofit.UsedCarDaoInter;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.usedcar.inter.UsedCarShopDetailInter;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsedCarShopDetailPresenter extends MVPBasePresenter<UsedCarShopDetailInter> {
    private Call<CommonResponse<UsedCarShopData>> shopDetailDataCall;
    /**
     * Overwritten on each page request, so only the newest page call can be cancelled; an earlier
     * one left running still reports to the view.
     */
    private Call<CommonResponse<UsedCarVehicleListData>> vehicleListDataCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(shopDetailDataCall);
        cancelCall(vehicleListDataCall);
    }

    public void getShopData(String shopId) {
        shopDetailDataCall = getRetrofit().create(UsedCarDaoInter.class).getShopDetailData(shopId);
        shopDetailDataCall.enqueue(new Callback<CommonResponse<UsedCarShopData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarShopData>> call, Response<CommonResponse<UsedCarShopData>> response) {
                if (response != null) {
                    onGetShopDataSuccess(response.body());
                } else {
                    onGetShopDataFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarShopData>> call, Throwable t) {
                // The message may be null and reaches the view as it is.
                onGetShopDataFailed(t.getMessage());
            }
        });
    }

    private void onGetShopDataSuccess(CommonResponse<UsedCarShopData> commonResponse) {
        UsedCarShopDetailInter inter = getViewInterface();
        // A missing view and a null body both go to the failure handler, which reports only when a
        // view is attached.
        if (inter == null || commonResponse == null) {
            onGetShopDataFailed(null);
            return;
        }
        if (commonResponse.isSuccess()) {
            inter.onGetShopDataSuccess(commonResponse);
        } else {
            onGetShopDataFailed(null);
        }
    }

    private void onGetShopDataFailed(String error) {
        UsedCarShopDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetShopDataFailed(error);
    }

    /**
     * The caller owns paging: it passes the page number and the matching isMore flag, and the
     * presenter keeps neither between calls.
     */
    public void getShopListData(String shopId, int page, final boolean isMore) {
        UsedCarDaoInter usedCarDaoInter = getRetrofit().create(UsedCarDaoInter.class);
        HashMap<String, Object>params = new HashMap<>();
        StringUtils.buildMapKeyObjValue(params,"suid",shopId);
        StringUtils.buildMapKeyObjValue(params,"page",page);
        vehicleListDataCall = usedCarDaoInter.getVehicleListData(params);
        vehicleListDataCall.enqueue(new Callback<CommonResponse<UsedCarVehicleListData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UsedCarVehicleListData>> call, Response<CommonResponse<UsedCarVehicleListData>> response) {
                if (response != null) {
                    // isMore is final so the anonymous callback can capture it; its value at
                    // request time is what reaches the view.
                    onGetMoreUsedCarVehicleDataSuccess(response.body(),isMore);
                } else {
                    onGetMoreUsedCarVehicleDataFailed(null,isMore);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UsedCarVehicleListData>> call, Throwable t) {
                onGetMoreUsedCarVehicleDataFailed(t.getMessage(),isMore);
            }
        });
    }


    private void onGetMoreUsedCarVehicleDataSuccess(CommonResponse<UsedCarVehicleListData> CarVehicleListDatas,boolean isMore) {
        UsedCarShopDetailInter inter = getViewInterface();
        // A null body, a detached view and a non-success body all end in the failure path, always
        // with a null error.
        if (CarVehicleListDatas != null && inter != null) {
            if (CarVehicleListDatas.isSuccess()) {
                inter.onGetMoreUsedCarVehicleDataSuccess(CarVehicleListDatas,isMore);
            } else {
                onGetMoreUsedCarVehicleDataFailed(null,isMore);
            }
        }else{
            onGetMoreUsedCarVehicleDataFailed(null,isMore);
        }
    }

    private void onGetMoreUsedCarVehicleDataFailed(String error,boolean isMore) {
        UsedCarShopDetailInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // Echoes back the same isMore that getShopListData was called with.
        inter.onGetMoreUsedCarVehicleDataFailed(error,isMore);
    }
}
