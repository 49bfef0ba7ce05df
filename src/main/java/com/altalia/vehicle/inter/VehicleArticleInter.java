/*
 * Declares success and failure callbacks for DealerHotNewsListData results, and both of them carry
 * an isLoadMore flag.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.DealerHotNewsListData;

/**
 * @describe 车商的文章
 */

public interface VehicleArticleInter extends MVPBaseInter {

    void onGetVehicleNewsDataSuccess(CommonResponse<DealerHotNewsListData> commonResponse, boolean isLoadMore);

    /**
     * Receives the same isLoadMore flag as the success callback, so failure handling can differ
     * between the two request kinds.
     */
    void onGetVehicleNewsDataFailed(String error, boolean isLoadMore);
}
