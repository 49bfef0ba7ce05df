/*
 * Declares success and failure callbacks for a list of VehicleModeData, extending MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.vehicle.VehicleModeData;

/**
 * @describe 车型系列中选择车型
 */

public interface VehicleModeChooseInter extends MVPBaseInter {

    void onGetVehicleModeListDataSuccess(CommonListResponse<VehicleModeData> commonResponse);

    /**
     * Failure carries only an error message.
     */
    void onGetVehicleModeListDataFailed(String error);
}
