/*
 * Callbacks for payment. Pay-info results are tagged with the payWayKey they were requested for,
 * on success and failure alike. Price results carry only the response or a message.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.usedcar.PayInfoData;
import com.altalia.response.usedcar.UsedCarPriceData;

public interface UsedCarPayInter extends MVPBaseInter {

    void onGetPayInfoDataSuccess(CommonResponse<PayInfoData> response, String payWayKey);

    void onGetPayInfoDataFailed(String msg, String payWayKey);

    void onGetUsedCarPriceSuccess(CommonResponse<UsedCarPriceData> response);

    void onGetUsedCarPriceFailed(String msg);
}
