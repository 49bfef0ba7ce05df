/*
 * Reports a user info request, delivering LoginData on success or a message on error.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.LoginData;

public interface UserInfoInter extends MVPBaseInter {

    void onGetUserInfoResult(CommonResponse<LoginData> response);

    void onGetUserInfoError(String msg);
}
