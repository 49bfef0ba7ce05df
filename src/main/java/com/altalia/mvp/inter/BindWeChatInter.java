package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AuthorData;

/**
 * 绑定微信接口
 */

public interface BindWeChatInter extends MVPBaseInter {
    //注册或登录结果(微信)
    void onBindWechatResult(CommonResponse<AuthorData> response);
    //注册或登录出错(微信)
    void onBindWechatError(String error);

    //解绑微信成功
    void onUnBindWechatSuccess(CommonResponse response);
    //解绑微信失败
    void onUnBindWechatFailed(String error);
}
