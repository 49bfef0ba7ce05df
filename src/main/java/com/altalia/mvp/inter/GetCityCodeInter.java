/*
 * Declares the two outcomes of a city-code lookup: a typed CommonResponse carrying CityData, or a
 * plain error message.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.CityData;

public interface GetCityCodeInter extends MVPBaseInter {
    void onGetCityCodeResult(CommonResponse<CityData> response);

    void onGetCityCodeError(String detailMsg);
}
