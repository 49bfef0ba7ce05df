/*
 * Callbacks for two steps: requesting a phone code, whose success takes an untyped response, and
 * submitting the report, whose success takes an Integer response.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

public interface UsedCarReportInter extends MVPBaseInter {
    void onGetReportPhoneCodeSuccess(CommonResponse response);

    void onGetReportPhoneCodeFailed(String msg);

    void onReportSuccess(CommonResponse<Integer> response);

    void onReportFailed(String msg);
}
