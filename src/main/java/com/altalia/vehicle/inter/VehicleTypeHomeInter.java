/*
 * Declares success and failure callbacks for a VehicleHomeData result, extending MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleHomeData;

/**
 * @describe 车型一级页回调
 */

public interface VehicleTypeHomeInter extends MVPBaseInter {

    void onGetVehicleHomeDataSuccess(CommonResponse<VehicleHomeData> commonResponse);

    /**
     * Failure carries just an error message.
     */
    void onGetVehicleHomeDataFailed(String error);
}
