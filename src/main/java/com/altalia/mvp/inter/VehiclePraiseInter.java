/*
 * Reports the outcome of loading one vehicle praise detail: the VehiclePraiseDetailData response
 * on success or a message on error.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.VehiclePraiseDetailData;

public interface VehiclePraiseInter extends MVPBaseInter {

    void onGetVehiclePraiseDetailResult(CommonResponse<VehiclePraiseDetailData> response);

    void onGetVehiclePraiseDetailError(String msg);
}
