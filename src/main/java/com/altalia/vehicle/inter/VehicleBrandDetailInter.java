/*
 * Declares success and failure callbacks for a VehicleBrandDetailData result, extending
 * MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleBrandDetailData;

/**
 * @describe 车型品牌详情回调
 */

public interface VehicleBrandDetailInter extends MVPBaseInter {

    void onGetVehicleBrandDetailSuccess(CommonResponse<VehicleBrandDetailData> commonResponse);

    /**
     * Failure gets only the error message, with no response.
     */
    void onGetVehicleBrandDetailFailed(String error);
}
