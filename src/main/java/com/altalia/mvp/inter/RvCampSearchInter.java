/*
 * Callbacks for fetching search association data as VehicleSearchDataList, or an error message on
 * failure.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleSearchDataList;

public interface RvCampSearchInter extends MVPBaseInter {
    void onGetSearchAssociateDataSuccess(CommonResponse<VehicleSearchDataList> response);

    void onGetSearchAssociateDataFailed(String errorMsg);
}
