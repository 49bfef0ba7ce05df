/*
 * Declares two success/failure callback pairs: one for VehicleEnquiryData, and one whose success
 * payload is a Boolean.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.VehicleEnquiryData;

/**
 * @describe 获取当前车商的信息
 */

public interface VehicleConsultPriceInter extends MVPBaseInter {

    void onGetDealerAndSeriesDataSuccess(CommonResponse<VehicleEnquiryData> commonResponse);

    void onGetDealerAndSeriesDataFailed(String error);

    /**
     * The result is a CommonResponse wrapping a Boolean, while its failure reports only error
     * text.
     */
    void onConsultOrSeeCarSuccess(CommonResponse<Boolean> commonResponse);

    void onConsultOrSeeCarFailed(String error);
}
