/*
 * Declares success and failure callbacks for DealerHotNewsListData, and both take an isLoadMore
 * flag.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.DealerHotNewsListData;

/**
 * @describe 车商热门文章列表回调
 */

public interface VehicleHotNewsListInter extends MVPBaseInter {

    void onGetHotNewsListDataSuccess(CommonResponse<DealerHotNewsListData> dealerHotNewsListData, boolean isLoadMore);

    /**
     * Failure receives the isLoadMore flag too, alongside the error text.
     */
    void onGetHotNewsListDataFailed(String error, boolean isLoadMore);
}
