/*
 * Declares two success/failure callback pairs: VehicleFiltrateConfigConditionData in a
 * single-object wrapper, and a list of VehicleFiltrateNumberResultData. The config-condition pair
 * matches the one in VehicleConditionInter, and the filtrate pair matches the one in
 * VehicleBrandFiltrateInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;

/**
 * @describe 车辆筛选所需配置项数据回调
 */

public interface VehicleFiltrateConfigInter extends MVPBaseInter {

    void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> commonResponse);

    void onGetMoreConfigConditionFailed(String error);

    void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> commonListResponse);

    void onGetFiltrateFailed(String error);
}
