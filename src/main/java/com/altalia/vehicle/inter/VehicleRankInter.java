/*
 * Declares two success/failure callback pairs that both deliver lists, one of VehicleRankMenuData
 * and one of VehicleRankModeData, extending MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.vehicle.VehicleRankMenuData;
import com.altalia.response.vehicle.VehicleRankModeData;

/**
 * @describe 车型系列榜单回调
 */

public interface VehicleRankInter extends MVPBaseInter {

    void onGetVehicleRankMenuListSuccess(CommonListResponse<VehicleRankMenuData> commonResponse);

    void onGetVehicleRankMenuListFailed(String error);

    void onGetVehicleModeRankListSuccess(CommonListResponse<VehicleRankModeData> vehicleRankModeDataCommonListResponse);

    /**
     * Failure for the mode rank list carries only the error text.
     */
    void onGetVehicleModeRankListFailed(String error);
}
