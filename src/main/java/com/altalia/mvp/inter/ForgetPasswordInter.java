package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.TokenData;

/**
 * 忘记密码（更改密码）接口
 */

public interface ForgetPasswordInter extends GetCodeInter {
    //验证验证码成功
    void onCheckCodeResult(CommonResponse<TokenData> response);
    //验证验证码失败
    void onCheckCodeError(String error);

    //重置密码结果
    void onResetPasswordResult(CommonResponse response);
    //重置密码失败
    void onResetPasswordError(String error);
}
