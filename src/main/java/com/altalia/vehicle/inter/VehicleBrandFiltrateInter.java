/*
 * Declares two independent success/failure callback pairs: one for VehicleBrandItemData in a
 * single-object wrapper, the other for a list of VehicleFiltrateNumberResultData.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleBrandItemData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;

/**
 * @describe 车型品牌筛选页
 */

public interface VehicleBrandFiltrateInter extends MVPBaseInter {

    /**
     * Has the same name as the success callback in VehicleTypeHomeInter but takes
     * VehicleBrandItemData, not VehicleHomeData.
     */
    void onGetVehicleHomeDataSuccess(CommonResponse<VehicleBrandItemData> commonResponse);

    void onGetVehicleHomeDataFailed(String error);

    /**
     * Uses the list wrapper CommonListResponse, unlike the single-object pair above.
     */
    void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> commonResponse);

    void onGetFiltrateFailed(String error);

}
