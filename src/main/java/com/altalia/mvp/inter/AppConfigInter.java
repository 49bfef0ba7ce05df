package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.AppConfigData;
import com.altalia.response.bean.IpData;
import com.altalia.response.bean.MsgNumData;

/**
 * 在主页时，初始化一些数据接口
 */

public interface AppConfigInter extends CheckUpdateInter {
    //获取 ip 城市信息
    void onGetIpLocationSuccess(CommonResponse<IpData> response);
    //获取 ip 城市信息失败
    void onGetIpLocationFailed(String error);

    //获取通用的消息数字
    void onGetMsgNumResult(CommonResponse<MsgNumData> response);
    //获取消息数字出错
    void onGetMsgNumError(String error);

    //获取APP配置成功
    void onGetAppConfigResult(CommonResponse<AppConfigData> response);
    //获取APP配置数据出错
    void onGetAppConfigError(String error);

    //获取公告ID与标题成功
    void onGetAnnouncementDataSuccess(CommonResponse<AnnouncementData> response);
    //获取公告ID与标题失败
    void onGetAnnouncementDataFailed(String error);
}
