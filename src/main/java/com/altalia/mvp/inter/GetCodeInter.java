/*
 * Success and failure callbacks for a code request; success receives a raw, untyped
 * CommonResponse.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

public interface GetCodeInter extends MVPBaseInter {
    void onGetCodeResult(CommonResponse response);

    void onGetCodeError(String detailMsg);
}
