/*
 * Loads a filtered camp list and resolves a code to a camp for a CampInter view. getCampList
 * flattens a CampListRequestBean into a string map of six filters for CamperDaoInter.campList,
 * while getCampIdFromCode passes the code as given. Both Calls are stored for cancelRequest, and
 * every callback checks for an attached view before reporting. The two flows handle errors
 * differently. The list passes the server's getMsg() to the view on failure. The code lookup
 * reports the Throwable's message only for transport failures and a null message for every other
 * failure.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.CampInter;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CampPresenter extends MVPBasePresenter<CampInter> {

    /**
     * Both fields are overwritten by each new request, so cancelRequest only reaches the most
     * recent Call of each kind.
     */
    private Call<CommonListResponse<CampNearbyData>> mCampListCall;
    private Call<CommonResponse<CampDetailsData>> campIdFromCodeCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampListCall);
        cancelCall(campIdFromCodeCall);
    }

    public void getCampList(CampListRequestBean campListRequestBean) {
        CamperDaoInter mDao = getRetrofit().create(CamperDaoInter.class);
        // type and distance go through String.valueOf before insertion;
        // StringUtils.buildMapKeyValue decides how each value is put into the map.
        final HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "type", String.valueOf(campListRequestBean.getType()));
        StringUtils.buildMapKeyValue(params, "lng", campListRequestBean.getLng());
        StringUtils.buildMapKeyValue(params, "lat", campListRequestBean.getLat());
        StringUtils.buildMapKeyValue(params, "sort", campListRequestBean.getSort());
        StringUtils.buildMapKeyValue(params, "distance", String.valueOf(campListRequestBean.getDistance()));
        StringUtils.buildMapKeyValue(params, "search", campListRequestBean.getSearch());
        mCampListCall = mDao.campList(params);
        mCampListCall.enqueue(new Callback<CommonListResponse<CampNearbyData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CampNearbyData>> call,
                                   Response<CommonListResponse<CampNearbyData>> response) {
                if (null != response) {
                    // body() is null for a non-2xx status, and onGetCampListResult turns that into
                    // an error with a null message.
                    onGetCampListResult(response.body());
                } else {
                    onGetCampListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CampNearbyData>> call, Throwable t) {
                // The failure cause is not passed on; the list view gets a null message.
                onGetCampListError(null);
            }
        });
    }

    /**
     * Success hands the whole CommonListResponse to the view, and a failed body passes its
     * getMsg().
     */
    private void onGetCampListResult(CommonListResponse<CampNearbyData> data) {
        CampInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        if (null == data) {
            inter.onGetCampListError(null);
            return;
        }

        if (data.isSuccess()) {
            inter.onGetCampListResult(data);
        } else {
            inter.onGetCampListError(data.getMsg());
        }
    }

    private void onGetCampListError(String msg) {
        CampInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onGetCampListError(msg);
    }

    public void getCampIdFromCode(String code) {
        CamperDaoInter daoInter = getRetrofit().create(CamperDaoInter.class);
        campIdFromCodeCall = daoInter.getCampIdFromCode(code);
        campIdFromCodeCall.enqueue(new Callback<CommonResponse<CampDetailsData>>() {
            @Override
            public void onResponse(Call<CommonResponse<CampDetailsData>> call,
                                   Response<CommonResponse<CampDetailsData>> response) {
                if (null != response) {
                    onGetCampIdFromCodeSuccess(response.body());
                } else {
                    onGetCampIdFromCodeFailed(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CampDetailsData>> call, Throwable t) {
                // Unlike the other requests in these presenters, a transport failure passes the
                // Throwable's message on to the view.
                onGetCampIdFromCodeFailed(t.getMessage());
            }
        });
    }

    private void onGetCampIdFromCodeSuccess(CommonResponse<CampDetailsData> data) {
        CampInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        // A null body and a body with isSuccess() false are merged into one failure with a null
        // message, so the server's getMsg() never reaches the view on this path.
        if (null != data && data.isSuccess()) {
            inter.onGetCampIdFromCodeSuccess(data);
        } else {
            // The failure method checks the view again, though it was already found non-null
            // above.
            onGetCampIdFromCodeFailed(null);
        }
    }

    private void onGetCampIdFromCodeFailed(String msg) {
        CampInter inter = getViewInterface();

        if (null == inter) {
            return;
        }

        inter.onGetCampIdFromCodeFailed(msg);
    }
}
