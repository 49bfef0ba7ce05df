/*
 * Declares three success/failure callback pairs: config condition data, a list of VehicleModeData,
 * and a list of VehicleFiltrateNumberResultData. Only the VehicleModeData pair carries an
 * isLoadMore flag.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleModeData;

/**
 * @describe 车型筛选
 */

public interface VehicleConditionInter extends MVPBaseInter {

    void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> commonResponse);

    void onGetMoreConfigConditionFailed(String error);

    /**
     * Both outcomes of this pair receive isLoadMore alongside the payload or the error.
     */
    void onGetFiltrateDataSuccess(CommonListResponse<VehicleModeData> vehicleModeData, boolean isLoadMore);

    void onGetFiltrateDataFailed(String error, boolean isLoadMore);

    /**
     * Takes the same result type as the filtrate callbacks in VehicleFiltrateConfigInter and
     * VehicleBrandFiltrateInter.
     */
    void onGetFiltrateNumberSuccess(CommonListResponse<VehicleFiltrateNumberResultData> vehicleFiltrateNumberResultData);

    void onGetFiltrateNumberFailed(String error);
}
