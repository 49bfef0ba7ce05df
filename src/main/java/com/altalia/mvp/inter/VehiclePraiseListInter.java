/*
 * Reports the outcome of loading the vehicle praise list, as a VehiclePraiseListData response or
 * an error message.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.VehiclePraiseListData;

public interface VehiclePraiseListInter extends MVPBaseInter {

    void onGetVehiclePraiseListResult(CommonResponse<VehiclePraiseListData> response);

    void onGetVehiclePraiseListError(String msg);
}
