package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampNearbyData;

/**
 * 露营地格式接口
 */

public interface CampInter extends MVPBaseInter {

    //获取露营地列表数据
    void onGetCampListResult(CommonListResponse<CampNearbyData> campNearbyResultData);
    //获取露营地列表数据出错
    void onGetCampListError(String error);

    //获取口令成功
    void onGetCampIdFromCodeSuccess(CommonResponse<CampDetailsData> response);
    //获取口令失败
    void onGetCampIdFromCodeFailed(String error);
}
