package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AuthorData;

/**
 * 绑定手机号码接口
 */

public interface BindPhoneInter extends LoginInter {
    //登录成功（绑定原手机号码）
    void onBindPhoneResult(CommonResponse<AuthorData> response);
    //登录出错(绑定原手机号码)
    void onBindPhoneError(String error);

    //更换手机号成功(修改之前的手机号码)
    void onChangeBindPhoneSuccess(CommonResponse<AuthorData> response);
    //更换手机号失败(修改之前的手机号码)
    void onChangeBindPhoneFailed(String error);
    //绑定新手机号成功(修改之前的手机号码)
    void onBindNewPhoneSuccess(CommonResponse<AuthorData> response);
    //绑定新手机号失败(修改之前的手机号码)
    void onBindNewPhoneFailed(String error);

    //退出登录
    void onLoginOutResult(CommonResponse response);
    //退出登录出错
    void onLoginOutError(String error);
}
