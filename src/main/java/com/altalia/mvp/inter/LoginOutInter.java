/*
 * Success and failure callbacks for logging out; success receives an untyped CommonResponse.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

public interface LoginOutInter extends MVPBaseInter {

    void onLoginOutResult(CommonResponse commonResponse);

    void onLoginOutError(String detailMsg);
}
