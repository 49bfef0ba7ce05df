/*
 * Callbacks for loading a city list and a rental car list, each a success and failure pair, on top
 * of GetCodeInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CityListData;
import com.altalia.response.bean.RvCarData;

public interface RentalCarInter extends GetCodeInter {
    void onGetCityListResult(CommonResponse<CityListData> response);

    void onGetCityListError(String detailMsg);

    void onGetRentalCarListResult(CommonResponse<RvCarData> response);

    void onGetRentalCarListError(String detailMsg);
}
