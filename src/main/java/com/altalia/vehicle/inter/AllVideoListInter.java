/*
 * Declares a success and a failure callback for a list result of DynamicsNewData, extending
 * MVPBaseInter.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.bean.DynamicsNewData;

/**
 * @describe 车型所有视频列表回调
 */

public interface AllVideoListInter extends MVPBaseInter {

    /**
     * Gets the list wrapper CommonListResponse rather than CommonResponse.
     */
    void onGetVideoListDataSuccess(CommonListResponse<DynamicsNewData> commonResponse);

    void onGetVideoListDataFailed(String error);
}
