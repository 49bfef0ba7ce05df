package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CloseAccountData;

/**
 * 注销账户-数据接口
 */

public interface CloseAccountInter extends MVPBaseInter {
    //获取验证码成功
    void onGetVerifyCodeSuccess(CommonResponse<CloseAccountData> response);
    //获取验证码失败
    void onGetVerifyCodeFailed(String error);

    //二次确认-提交信息成功
    void onConfirmCloseAccountSuccess();
    //二次确认-提交信息失败
    void onConfirmCloseAccountFailed(String error);

    //获取注销原因成功
    void onGetReasonSuccess(CommonListResponse<String> response);
    //获取注销原因失败
    void onGetReasonFailed(String error);
}
