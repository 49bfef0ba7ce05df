/*
 * Declares success and failure callbacks for a list of VehicleModeData, each with an isLoadMore
 * flag.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.vehicle.VehicleModeData;

/**
 * @describe 已售车型列表回调
 */

public interface VehicleSoldListInter extends MVPBaseInter {

    void onGetSoldVehicleListDataSuccess(CommonListResponse<VehicleModeData> commonResponse, boolean isLoadMore);

    /**
     * isLoadMore is passed back alongside the error text.
     */
    void onGetSoldVehicleListDataFailed(String error, boolean isLoadMore);
}
