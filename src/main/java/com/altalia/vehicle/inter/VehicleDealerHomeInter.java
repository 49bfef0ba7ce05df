/*
 * Declares three success/failure callback pairs: VehicleDealerDetailData, a String-wrapped collect
 * result that echoes an isCollect flag, and a String-wrapped thumbs-up result that echoes an int
 * position.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleDealerDetailData;

/**
 * @describe 车商主页回调
 */

public interface VehicleDealerHomeInter extends MVPBaseInter {

    void onGetVehicleDealerInfoSuccess(CommonResponse<VehicleDealerDetailData> commonResponse);

    void onGetVehicleDealerInfoFailed(String error);

    /**
     * isCollect is passed back with both outcomes of the collect pair.
     */
    void onCollectDealerSuccess(CommonResponse<String> commonResponse, boolean isCollect);

    void onCollectDealerFailed(String error, boolean isCollect);

    //点赞回调
    void onThumbsUpResult(CommonResponse<String> thumbResponse, int position);

    /**
     * Carries the same position as the success callback.
     */
    void onThumbsUpError(String error, int position);
}
