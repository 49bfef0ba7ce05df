/*
 * Declares four success/failure callback pairs. Two are paged lists of VehicleModeData and
 * VehicleDealerData that carry isLoadMore, and two are String-wrapped collect results for dealers
 * and modes that carry an int position.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleDealerData;
import com.altalia.response.vehicle.VehicleModeData;

/**
 * @describe 我的收藏
 */

public interface VehicleMySelfInter extends MVPBaseInter {

    void onGetMySelfVehicleDataSuccess(CommonListResponse<VehicleModeData> commonResponse, boolean isLoadMore);

    void onGetMySelfVehicleDataFailed(String error, boolean isLoadMore);

    void onGetMySelfVehicleDealerDataSuccess(CommonListResponse<VehicleDealerData> commonResponse, boolean isLoadMore);

    void onGetMySelfVehicleDealerDataFailed(String error, boolean isLoadMore);

    void onCollectDealerSuccess(CommonResponse<String> commonResponse, int position);

    /**
     * Unlike the other failure callbacks here, this one gets no position or flag, only the error
     * text.
     */
    void onCollectDealerFailed(String error);

    //车型收藏接口回调
    void onCollectVehicleModeSuccess(CommonResponse<String> commonResponse, int position);

    void onCollectVehicleModeFailed(String error, int position);
}
