/*
 * Callbacks for a list of collected cars and for a collect request. Loading results echo the
 * isRefresh flag of their request on both paths, and a collect success carries the list position
 * concerned.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.usedcar.UsedCarVehicleData;

public interface UsedCarMyCollectInter extends MVPBaseInter {
    void onGetMyCollectUsedCarDataSuccess(CommonListResponse<UsedCarVehicleData> response, boolean isRefresh);

    void onGetMyCollectUsedCarDataFailed(String msg, boolean isRefresh);

    void onCollectUsedCarSuccess(CommonResponse<Integer> response, int position);

    void onCollectUsedCarFailed(String msg);
}
