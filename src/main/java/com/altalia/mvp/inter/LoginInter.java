/*
 * Login callbacks added to the code callbacks of GetCodeInter; both outcomes carry the
 * LoginRequestBean that was sent.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.LoginRequestBean;
import com.altalia.response.bean.LoginData;

public interface LoginInter extends GetCodeInter {
    void onLoginResult(CommonResponse<LoginData> response, LoginData data, LoginRequestBean loginRequestBean);

    void onLoginError(String detailMsg, LoginRequestBean loginRequestBean);
}
