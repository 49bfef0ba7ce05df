/*
 * Callbacks for the cars a user has published: loading, deleting, marking sold, raising a listing,
 * pricing, rank types and refresh points. Several callbacks echo a value from their request, such
 * as an isRefresh flag, a list position or the SignalIdRequestBean that was sent, so the view can
 * match each result to its cause. Some failures carry that value too, while others get only a
 * message.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.SignalIdRequestBean;
import com.altalia.response.usedcar.UsedCarAgencyData;
import com.altalia.response.usedcar.UsedCarPriceData;
import com.altalia.response.usedcar.UsedCarRankTypeData;
import com.altalia.response.usedcar.UsedCarVehicleParentData;

public interface UsedCarMyPublishInter extends MVPBaseInter {
    void onGetMyPublishUsedCarDataSuccess(CommonResponse<UsedCarVehicleParentData> response, boolean isRefresh);

    void onGetMyPublishUsedCarDataFailed(String msg, boolean isRefresh);

    /**
     * Delete and sold results use a raw CommonResponse, so no typed payload is promised to the
     * view.
     */
    void onDeleteUsedCarSuccess(CommonResponse response, int position);

    void onDeleteUsedCarFailed(String msg, int position);

    void affirmSoldSuccess(CommonResponse response, int position);

    void affirmSoldFailed(String msg);

    void upperUsedCarSuccess(CommonResponse<Integer> response, int position);

    void upperUsedCarFailed(String msg, int position);

    void onGetUsedCarPriceSuccess(CommonResponse<UsedCarPriceData> result);

    void onGetUsedCarPriceFailed(String msg);

    void onGetRankTypeSuccess(CommonResponse<UsedCarRankTypeData> result, SignalIdRequestBean requestBean);

    void onGetRankTypeFailed(String msg, SignalIdRequestBean requestBean);

    void onGetRefreshPointsSuccess(CommonResponse<UsedCarAgencyData> response, SignalIdRequestBean requestBean);

    void onGetRefreshPointsFailed(String msg);
}
