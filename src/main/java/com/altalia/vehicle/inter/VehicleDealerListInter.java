/*
 * Declares success and failure callbacks for a list of VehicleDealerInfoData, extending
 * MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.vehicle.VehicleDealerInfoData;

/**
 * @describe 车商列表回调
 */

public interface VehicleDealerListInter extends MVPBaseInter {

    void onGetDealerListDataSuccess(CommonListResponse<VehicleDealerInfoData> vehicleDealerInfoData);

    /**
     * Failure gets only the error message.
     */
    void onGetDealerListDataFailed(String error);
}
