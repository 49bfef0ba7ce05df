package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CampAddData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.response.bean.TransferLocationResultData;

/**
 * 服务器数据接口
 */

public interface CampAddFirstInter extends MVPBaseInter {
    //添加露营地第一步
    void onCampAddFirstResult(CommonResponse<CampAddData> response);

    //添加露营地第一步数据出错
    void onCampAddFirstError(String error);

    //获取周边的露营地成功
    void onGetCampListResult(CommonListResponse<CampNearbyData> response);

    //获取周边的露营出错
    void onGetCampListError(String error);

    //获取经纬度与城市显示数据
    void onGetTransferLocationSuccess(CommonResponse<TransferLocationResultData> response);
    //获取经纬度与城市显示数据失败
    void onGetTransferLocationFailed(String error);
}
