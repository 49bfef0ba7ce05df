/*
 * One callback pair for loading city data: success receives the whole response, and failure
 * receives only a message.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.usedcar.UsedCarCityData;

public interface UsedCarSelectCityInter extends MVPBaseInter {
    void onGetCityDataSuccess(CommonResponse<UsedCarCityData> result);

    void onGetCityDataFailed(String msg);
}
