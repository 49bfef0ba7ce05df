/*
 * One callback pair for loading a car's detail data, with the same shape as the detail pair in
 * UsedCarModeDetailInter.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.usedcar.UsedCarModeData;

public interface UsedCarPayResultInter extends MVPBaseInter {

    void onGetUsedCarDetailDataSuccess(CommonResponse<UsedCarModeData> response);

    void onGetUsedCarDetailDataFailed(String msg);

}
