/*
 * Registration callbacks added to GetCodeInter; success gets a String response and a separate
 * LoginData.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.LoginData;

public interface RegisterInter extends GetCodeInter {
    void onRegisterResult(CommonResponse<String> response, LoginData data);

    void onRegisterError(String detailMsg);
}
