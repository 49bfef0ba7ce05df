/*
 * Callbacks for a shop page: its own data, then vehicle list data. isInit is echoed on both
 * outcomes so the view can tell which kind of load a result belongs to.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.usedcar.UsedCarShopData;
import com.altalia.response.usedcar.UsedCarVehicleListData;

public interface UsedCarShopDetailInter extends MVPBaseInter {
    void onGetShopDataSuccess(CommonResponse<UsedCarShopData> response);

    void onGetShopDataFailed(String msg);

    void onGetMoreUsedCarVehicleDataSuccess(CommonResponse<UsedCarVehicleListData> response, boolean isInit);

    void onGetMoreUsedCarVehicleDataFailed(String msg, boolean isInit);
}
