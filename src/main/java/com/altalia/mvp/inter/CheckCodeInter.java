package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.TokenData;

/**
 * 验证验证码接口
 */

public interface CheckCodeInter extends MVPBaseInter{
    //验证验证码成功
    void onCheckCodeResult(CommonResponse<TokenData> response,boolean hasFinish);
    //验证验证码失败
    void onCheckCodeError(String error);
}
