/*
 * Declares three success/failure callback pairs: detail data, a String-wrapped collect result that
 * echoes isCollect, and a String-wrapped comment thumbs-up result that echoes a String id.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.vehicle.VehicleModeDetailData;

/**
 * @describe 车型详情
 */

public interface VehicleModeDetailInter extends MVPBaseInter {

    /**
     * Success takes two separate wrappers at once, VehicleModeDetailData and
     * VehiclePraiseDetailData, while failure reports a single error string.
     */
    void onGetVehicleModeDetailDataSuccess(CommonResponse<VehicleModeDetailData> vehicleData, CommonResponse<VehiclePraiseDetailData> commonResponse);

    void onGetVehicleModeDetailDataFailed(String error);

    void onCollectVehicleModeSuccess(CommonResponse<String> commonResponse, boolean isCollect);

    void onCollectVehicleModeFailed(String error, boolean isCollect);

    void onThumbsCommentSuccess(CommonResponse<String> commonResponse, String id);

    void onThumbsCommentFailed(String error, String id);
}
