/*
 * Declares two success/failure callback pairs, one for series images and one for mode images. Both
 * deliver VehicleImageContentData in the same wrapper.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleImageContentData;

/**
 * @describe 图集
 */

public interface VehicleImageInter extends MVPBaseInter {

    void onGetVehicleSeriesImageDataSuccess(CommonResponse<VehicleImageContentData> commonResponse);

    void onGetVehicleSeriesImageDataFailed(String error);

    /**
     * The payload type matches the series pair, so only the method name tells the two apart.
     */
    void onGetVehicleModeImageDataSuccess(CommonResponse<VehicleImageContentData> commonResponse);

    void onGetVehicleModeImageDataFailed(String error);
}
