/*
 * Callbacks a view implements to receive the used-car home data and further vehicle list data.
 * Each request has a success callback that takes the whole response and a failure callback that
 * takes only a message, which may be null.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarVehicleListData;

public interface UsedCarHomeInter extends MVPBaseInter {
    void onGetUsedCarHomeDataSuccess(CommonResponse<UsedCarHomeData> response);

    void onGetUsedCarHomeDataFailed(String msg);

    void onGetMoreUsedCarVehicleDataSuccess(CommonResponse<UsedCarVehicleListData> response);

    void onGetMoreUsedCarVehicleDataFailed(String msg);
}
