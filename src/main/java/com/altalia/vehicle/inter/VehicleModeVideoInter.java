/*
 * Declares success and failure callbacks for a list of DynamicsNewData, and each also takes an
 * isLoadMore flag.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.bean.DynamicsNewData;

/**
 * @describe 车型ItemView视频部分数据回调
 */

public interface VehicleModeVideoInter extends MVPBaseInter {

    void onRequestVehicleSeriesVideoDataSuccess(CommonListResponse<DynamicsNewData> commonResponse, boolean isLoadMore);

    /**
     * Failure passes isLoadMore back alongside the error text.
     */
    void onRequestVehicleSeriesVideoDataFailed(String error, boolean isLoadMore);
}
