/*
 * Declares success and failure callbacks for a VehicleBrandInfoDetailData result, extending
 * MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleBrandInfoDetailData;

/**
 * @describe 车型
 */

public interface VehicleBrandInfoDetailInter extends MVPBaseInter {

    void onGetBrandDetailDataSuccess(CommonResponse<VehicleBrandInfoDetailData> commonResponse);

    /**
     * Failure carries only an error string.
     */
    void onGetBrandDetailDataFailed(String error);
}
