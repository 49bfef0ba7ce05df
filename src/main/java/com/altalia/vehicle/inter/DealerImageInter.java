/*
 * Declares a success and a failure callback for a list of VehicleDealerImageData, extending
 * MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.vehicle.VehicleDealerImageData;

/**
 * @describe 获取经销商的图集
 */

public interface DealerImageInter extends MVPBaseInter {

    void onGetDealerImageDataSuccess(CommonListResponse<VehicleDealerImageData> commonResponse);

    /**
     * Failure carries just the error text.
     */
    void onGetDealerImageDataFailed(String error);
}
